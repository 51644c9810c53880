package unnamed;

/**
 * Follows the device list of a plug-in device panel's slot: any insertion, removal or change lays
 * the panel out again.
 */
class ChainChangeListener implements BooleanValue2 {
    final PluginDeviceBase owner;

    ChainChangeListener(final PluginDeviceBase owner) {
        this.owner = owner;
    }

    @Override
    public void insertedItems(final MessageList list, final int index, final int count) {
        owner.updateLayout();
    }

    @Override
    public void aboutToRemoveItems(final MessageList list, final int index, final int count) {
        owner.updateLayout();
    }

    @Override
    public void changedItems(final MessageList list, final int index, final int count) {
        owner.updateLayout();
    }
}
