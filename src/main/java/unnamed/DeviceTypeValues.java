package unnamed;

/**
 * The values of the device_type property of device file results, as enum parameters list them:
 * the kinds of device (DeviceType.Kind), each checked against its reference. The kinds carry no
 * type id of their own, so the enum has none either.
 */
public class DeviceTypeValues extends EnumSetting2 {
    private DeviceTypeValues() {
        // Only the single INSTANCE exists because the constructor is private.
        super("device_type", 0);
    }

    @Override
    public Object[] getValues() {
        return DeviceType.values();
    }

    @Override
    protected void bindDescriptor(final ParameterRef descriptor) {
        ((DeviceType.Kind) descriptor.getOwnerEnum()).applyTo(descriptor);
    }

    public static final DeviceTypeValues INSTANCE = new DeviceTypeValues();
}
