package unnamed;

/**
 * A device value: the hardware device a hardware device selector holds.
 */
public class DeviceValue extends AbstractDeviceValue {

    public DeviceValue() {
    }
}
