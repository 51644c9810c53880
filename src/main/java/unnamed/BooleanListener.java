/*
 * Keeps the drum pad grid it was built with and refreshes that grid's view when items are inserted
 * into or changed in a watched message list; the other list callbacks do nothing.
 */
package unnamed;

/**
 * Refreshes a drum pad grid whenever its list of pads changes.
 */
class BooleanListener implements BooleanValue2 {
  final DrumPadGrid owner;

  BooleanListener(DrumPadGrid owner) {
    this.owner = owner;
  }

  @Override
  public void addedAsListenerTo(MessageList list) {
  }

  @Override
  public void aboutToRemoveAsListenerFrom(MessageList list) {
  }

  @Override
  public void insertedItems(MessageList list, int startIndex, int endIndex) {
    // The whole view is refreshed, and the list and index range passed in are not used.
    owner.refreshView();
  }

  @Override
  public void aboutToRemoveItems(MessageList list, int startIndex, int endIndex) {
  }

  @Override
  public void aboutToChangeItems(MessageList list, int startIndex, int endIndex) {
  }

  @Override
  public void changedItems(MessageList list, int startIndex, int endIndex) {
    owner.refreshView();
  }
}
