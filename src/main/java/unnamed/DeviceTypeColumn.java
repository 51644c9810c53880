package unnamed;

/**
 * The index column that holds the kind of device a preset is for.
 */
public final class DeviceTypeColumn extends PresetColumn {

    private static final DeviceTypeColumn INSTANCE = new DeviceTypeColumn();

    public static DeviceTypeColumn get() {
        return INSTANCE;
    }

    private DeviceTypeColumn() {
        super("device_type", PresetField.CATEGORY);
    }
}
