package unnamed;

/**
 * The type descriptor of the device roots; each root finds its node through its single instance.
 */
public class RootKind extends DetectorBase implements Margins
{
    public static final RootKind INSTANCE = new RootKind();

    private RootKind()
    {
        super("device_root", 0);
    }

    /**
     * The root given, as the node of this type.
     */
    public Object wrap(final Object root)
    {
        return asInstance(root);
    }
}
