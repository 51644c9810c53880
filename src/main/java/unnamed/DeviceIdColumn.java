package unnamed;

/**
 * The index column that holds the id of the device a preset is for.
 */
public final class DeviceIdColumn extends PresetColumn {

    private static final DeviceIdColumn INSTANCE = new DeviceIdColumn();

    public static DeviceIdColumn get() {
        return INSTANCE;
    }

    private DeviceIdColumn() {
        super("device_id", PresetField.DEVICE_ID);
    }
}
