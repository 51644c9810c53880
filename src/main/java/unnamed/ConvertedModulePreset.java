package unnamed;

/**
 * A module converted into a preset of another modular device: the device it is for and the slot
 * it goes into there.
 */
public class ConvertedModulePreset implements PresetData {
    private Object deviceId;
    private Object slot;

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setSlot(Object slot) {
        this.slot = slot;
    }

    public Object getSlot() {
        return slot;
    }

    /** The device the preset loads. */
    @Override
    public Object getData() {
        return deviceId;
    }
}
