package unnamed;

/**
 * The type descriptor at the root of a device tree, through which its nodes are found; DeviceBase
 * hands out its single instance for every type accessor and adapts its own host view through it.
 */
public class RootNode extends TextContext implements RootSource, RootSettings, RootPanel
{
	public static final RootNode INSTANCE = new RootNode();

	private RootNode()
	{
		super("root_node", 0);
	}

	/** A root type of its own name, such as the shared type of the device proxies. */
	protected RootNode(final String name, final int id)
	{
		super(name, id);
	}

	/**
	 * The view given, as an instance of this type.
	 */
	public Object adapt(final Object view)
	{
		return asInstance(view);
	}
}
