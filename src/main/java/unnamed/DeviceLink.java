package unnamed;

/**
 * A link from one device to another, such as a modulation routed between them.
 */
public class DeviceLink
{
  private final Device source;
  private final Device target;

  public DeviceLink(final Device source, final Device target)
  {
    this.source = source;
    this.target = target;
  }

  public Device getSource()
  {
    return source;
  }

  public Device getTarget()
  {
    return target;
  }
}
