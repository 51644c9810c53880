package unnamed;

/**
 * Receives chain and device changes for a device chain.
 */
public interface DeviceEventListener extends ThreadBoundRunner
{
    public void onChainChanged(DeviceListener2 chain);
    public void onDeviceChanged(IndexedDevice device);
    public void onDeviceRemoved(IndexedDevice device);

    /** Runs the handling of a device event on the listener's thread. */
    default void onEvent(Runnable event)
    {
        postAsync(event);
    }
}
