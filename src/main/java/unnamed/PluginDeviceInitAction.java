package unnamed;

/**
 * The INIT action of a plug-in device panel: brings the device its slot holds back to its initial
 * state. Does nothing while the slot holds no device.
 */
class PluginDeviceInitAction implements Runnable {

    final PluginDeviceBase owner;

    PluginDeviceInitAction(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final TrackContainer device = owner.getSlot().getDeviceProperty().getValue();
        if (device != null) {
            device.reset();
        }
    }
}
