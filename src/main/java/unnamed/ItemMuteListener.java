/*
 * Enables an item's track processor when the item is inserted into a watched list and disables it
 * when the item is removed. Items for which the owner has no processor are ignored.
 */
package unnamed;

class ItemMuteListener extends SelectionChangeListener {

  final PluginDeviceBase owner;

  ItemMuteListener(PluginDeviceBase owner) {
    this.owner = owner;
  }

  public void onItemRemoved(MessageList list, TrackContainer item, int pos) {
    TrackProcessor trackProcessor = owner.getProcessor(item);
    if (trackProcessor != null) {
      trackProcessor.setEnabled(false);
    }
  }

  public void onItemInserted(MessageList list, TrackContainer item, int pos) {
    TrackProcessor trackProcessor = owner.getProcessor(item);
    if (trackProcessor != null) {
      trackProcessor.setEnabled(true);
    }
  }

  @Override
  public void aboutToRemoveItem(MessageList list, Object item, int pos) {
    // Items are cast to TrackContainer, so any other item type throws ClassCastException.
    onItemRemoved(list, (TrackContainer) item, pos);
  }

  @Override
  public void insertedItem(MessageList list, Object item, int pos) {
    onItemInserted(list, (TrackContainer) item, pos);
  }
}
