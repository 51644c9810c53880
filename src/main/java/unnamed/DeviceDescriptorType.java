package unnamed;

/**
 * The type descriptor of the generated device classes (BaseDevice3): a kind of item and the type
 * of its instances; each device resolves its converter through its single instance.
 */
public class DeviceDescriptorType extends ItemKind implements DescriptorInfo {

    public static final DeviceDescriptorType INSTANCE = new DeviceDescriptorType();

    private DeviceDescriptorType() {
        super("device_descriptor", 0);
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object resolve(final Object object) {
        return asInstance(object);
    }
}
