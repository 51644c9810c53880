package unnamed;

/**
 * Port layouts of devices with one audio bus: the bus's name and channel layout.
 */
public final class PortLayouts
{
  private PortLayouts()
  {
  }

  public static PortLayout create(final String name, final AudioBusType busType)
  {
    return new SingleBusLayout(name, busType);
  }

  /** The layout of a device with one bus. */
  public static final class SingleBusLayout implements PortLayout
  {
    private final String name;
    private final AudioBusType busType;

    SingleBusLayout(final String name, final AudioBusType busType)
    {
      this.name = name;
      this.busType = busType;
    }

    public String getName()
    {
      return name;
    }

    public AudioBusType getBusType()
    {
      return busType;
    }

    @Override
    public String toString()
    {
      return name + " (" + busType + ")";
    }
  }
}
