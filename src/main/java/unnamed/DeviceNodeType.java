package unnamed;

/**
 * The descriptor of device nodes; it hands out the core view of a node.
 */
public class DeviceNodeType extends ObjectType implements DeviceNodeBaseType, LibraryBrowserType, NodeComponentType
{
  public static final DeviceNodeType INSTANCE = new DeviceNodeType();

  private DeviceNodeType()
  {
    this("device_node_type", 0);
  }

  /** A descriptor of a kind of device node (the settings of a node are one). */
  protected DeviceNodeType(final String name, final int id)
  {
    super(name, id);
  }

  /** The core view of object, which is the object itself. */
  public Object copy(final Object object)
  {
    assert object != null;
    return object;
  }
}
