/*
 * Rebuilds all lanes of the owning controller whenever a lane item is inserted into or removed
 * from a watched list. Items are cast to LaneItem, so any other type throws ClassCastException.
 */
package unnamed;

class ChainListener extends SelectionChangeListener {
  final AutomationLaneController owner;

  ChainListener(AutomationLaneController owner) {
    this.owner = owner;
  }

  protected void onInserted(MessageList list, LaneItem lane, int index) {
    this.owner.rebuildLanes();
  }

  protected void onRemoved(MessageList list, LaneItem lane, int index) {
    this.owner.rebuildLanes();
  }

  @Override
  protected void aboutToRemoveItem(MessageList list, Object item, int index) {
    this.onRemoved(list, (LaneItem)item, index);
  }

  @Override
  protected void insertedItem(MessageList list, Object item, int index) {
    this.onInserted(list, (LaneItem)item, index);
  }
}
