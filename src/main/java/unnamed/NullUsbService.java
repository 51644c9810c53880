package unnamed;

/**
 * Stands in for the USB service where USB cannot be used: it reports no devices, so its listener
 * never hears of one.
 */
public class NullUsbService implements DeviceListener2 {

    private DeviceEventListener listener;

    public DeviceListener2 create(DeviceEventListener listener) {
        this.listener = listener;
        return this;
    }
}
