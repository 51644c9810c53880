package unnamed;

/**
 * The registry of device node types; it looks up the core view of a node.
 */
public final class DeviceTypeRegistry extends Device2
{
  public static final DeviceTypeRegistry INSTANCE = new DeviceTypeRegistry();

  private DeviceTypeRegistry()
  {
    super("device_type_registry", 0);
  }

  /** The core view of object, which is the object itself. */
  public Object lookup(final Object object)
  {
    assert object != null;
    return object;
  }
}
