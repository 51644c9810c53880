package unnamed;

/**
 * Listens to the device property of a plug-in device panel's slot and tells the panel which device
 * the slot now holds and which one it held before.
 */
class ValueEditorListener implements EventHandler {

    final PluginDeviceBase owner;
    private TrackContainer previous;

    ValueEditorListener(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    // The property hands on only the new device, so the one before it is kept here.
    @Override
    public void eventOccurred(final Object o) {
        final TrackContainer device = (TrackContainer) o;
        final TrackContainer before = this.previous;
        this.previous = device;
        if (device != before) {
            this.owner.onDeviceChanged(device, before);
        }
    }
}
