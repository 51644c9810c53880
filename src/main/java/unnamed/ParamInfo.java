package unnamed;

/**
 * A number parameter that a widget type declares: its name and id, the type that declares it,
 * its default, its flags, and the range it is kept in (open where a bound is null).
 */
public class ParamInfo
{
  private final String name;
  private final int id;
  private final Object owner;
  private final double defaultValue;
  private final int flags;
  private final Double minimum;
  private final Double maximum;

  public ParamInfo(String name, int id, Object owner, double defaultValue, int flags, Double minimum,
      Double maximum)
  {
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.defaultValue = defaultValue;
    this.flags = flags;
    this.minimum = minimum;
    this.maximum = maximum;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public Object getOwner()
  {
    return owner;
  }

  public double getDefaultValue()
  {
    return defaultValue;
  }

  public int getFlags()
  {
    return flags;
  }

  /** The value moved into the parameter's range. */
  public double clamp(double value)
  {
    if (minimum != null && value < minimum) {
      return minimum;
    }
    if (maximum != null && value > maximum) {
      return maximum;
    }
    return value;
  }

  @Override
  public String toString()
  {
    return owner + "." + name + "(" + id + ")";
  }
}
