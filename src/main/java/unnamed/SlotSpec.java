package unnamed;

/**
 * A device the device service found: the device, the names of the input and output ports it uses
 * and its routes. Specs sort by device id, then by their first input name.
 */
public class SlotSpec implements Comparable<SlotSpec>
{
  private final DriverDefinition device;
  private final String[] inputNames;
  private final String[] outputNames;
  private final SlotRoute[] routes;

  public SlotSpec(final DriverDefinition device, final String[] inputNames, final String[] outputNames, final SlotRoute[] routes)
  {
    this.device = device;
    this.inputNames = inputNames.clone();
    this.outputNames = outputNames.clone();
    this.routes = routes.clone();
  }

  public DriverDefinition getDevice()
  {
    return device;
  }

  public String[] getInputNames()
  {
    return inputNames.clone();
  }

  public String[] getOutputNames()
  {
    return outputNames.clone();
  }

  public SlotRoute[] getRoutes()
  {
    return routes.clone();
  }

  @Override
  public int compareTo(final SlotSpec other)
  {
    final int byDevice = device.getUuid().compareTo(other.device.getUuid());
    if (byDevice != 0) {
      return byDevice;
    }
    final String a = inputNames.length > 0 ? inputNames[0] : "";
    final String b = other.inputNames.length > 0 ? other.inputNames[0] : "";
    return a.compareTo(b);
  }
}
