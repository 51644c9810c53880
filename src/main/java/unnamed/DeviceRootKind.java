package unnamed;

/**
 * The type descriptor of the device nodes; each node finds its device root through its single
 * instance.
 */
public class DeviceRootKind extends DeviceType2
{
    public static final DeviceRootKind INSTANCE = new DeviceRootKind();

    private DeviceRootKind()
    {
        super("device_node", 0);
    }

    /**
     * The node given, as the device root of this type.
     */
    public Object wrap(final Object node)
    {
        return asInstance(node);
    }

    @Override
    public Class getInstanceClass()
    {
        return DeviceRootBase.class;
    }
}
