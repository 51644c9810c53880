package unnamed;

import java.util.List;

/**
 * The USB service: it keeps the list of attached devices and tells its listener, on the listener's
 * thread, when the list changes.
 */
public interface DeviceListener2
{
    DeviceEventListener getCallbacks();

    /** The runner of the thread the device list belongs to: the listener's. */
    default DeviceEventListener getHandle()
    {
        return getCallbacks();
    }

    /** The attached devices, as IndexedDevice. Call on the listener's thread. */
    List getDevices();

    /** Makes the service look for attached and removed devices now. */
    void wakeUp();

    /** Looks for changed devices again, for example after the audio engine restarted. */
    default void BoG()
    {
        wakeUp();
    }
}
