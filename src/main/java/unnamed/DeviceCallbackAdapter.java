/*
 * Forwards each event it receives to the wrapped device callback as a plug-in device.
 */
package unnamed;

import com.drarovan.flt.document.core.master.device.AbstractPluginDevice;

/**
 * Hands each observed plug-in device to a device callback.
 */
public class DeviceCallbackAdapter implements EventListener {
    private final DeviceCallback callback;

    public DeviceCallbackAdapter(final DeviceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void eventOccurred(final Object event) {
        // An event of any other type fails this cast with a ClassCastException.
        callback.deviceFound((AbstractPluginDevice) event);
    }
}
