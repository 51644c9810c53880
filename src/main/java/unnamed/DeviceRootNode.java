package unnamed;

/**
 * The type descriptor of the device wrappers; each wrapper finds its device node through its
 * single instance.
 */
public class DeviceRootNode extends TextContext
	implements WrapperType, HostType, HostRootType, HostDescriptor, LocationNodeType, com.drarovan.ramona.core.Context2 {

	public static final DeviceRootNode INSTANCE = new DeviceRootNode();

	private DeviceRootNode() {
		super("device_root_node", 0);
	}

	/**
	 * The wrapper given, as the device node of this type.
	 */
	public Object copyOf(final Object wrapper) {
		return asInstance(wrapper);
	}
}
