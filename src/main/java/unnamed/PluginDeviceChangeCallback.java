package unnamed;

/**
 * Told by a plug-in device slot when its selection changed: the panel repaints, so the selection
 * marks of its device windows follow.
 */
class PluginDeviceChangeCallback implements Runnable {

    final PluginDeviceBase owner;

    PluginDeviceChangeCallback(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.repaint();
    }
}
