package unnamed;

/**
 * A module converted into a preset of another modular device: the device it is for and the slot
 * it goes into there. It is a device preset that the target device takes over directly, never a
 * document of its own, so its type has no schema id (0, as the plain device types).
 */
public class ConvertedModulePreset extends DevicePreset implements PresetData {
    private Object deviceId;
    private Object slot;

    public ConvertedModulePreset() {
        super("converted_module_preset", 0);
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setSlot(Object slot) {
        this.slot = slot;
    }

    /** The slot of the target device the module goes into (getSlot is the preset's slot index). */
    public Object getTargetSlot() {
        return slot;
    }

    /** The device the preset loads. */
    @Override
    public Object getData() {
        return deviceId;
    }
}
