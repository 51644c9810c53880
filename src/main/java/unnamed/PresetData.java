package unnamed;

/**
 * What a preset holds for the device it is loaded into; a conversion builds one as the state of
 * its target device.
 */
public interface PresetData extends TargetDeviceState {
    /** The preset's data, or null when it holds none. */
    Object getData();
}
