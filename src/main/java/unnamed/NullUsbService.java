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

    @Override
    public DeviceEventListener getCallbacks() {
        return listener;
    }

    /** No devices are ever attached. */
    @Override
    public java.util.List getDevices() {
        return java.util.Collections.emptyList();
    }

    /** There is nothing to look for. */
    @Override
    public void wakeUp() {
    }
}
