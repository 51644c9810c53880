/*
 * Only inserted and changed items trigger a repaint; the listener-attach hooks, the removal hook
 * and the about-to-change hook do nothing.
 */
package unnamed;

/**
 * Repaints the remote controls panel when its page list changes.
 */
class PageListListener implements BooleanValue2 {
  final RemoteControlsPanel owner;

  PageListListener(RemoteControlsPanel owner) {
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
    owner.repaint();
  }

  @Override
  public void aboutToRemoveItems(MessageList list, int startIndex, int endIndex) {
  }

  @Override
  public void aboutToChangeItems(MessageList list, int startIndex, int endIndex) {
  }

  @Override
  public void changedItems(MessageList list, int startIndex, int endIndex) {
    // PageListModel.select reports a newly selected page through this call, with a null list and
    // range 0 to 0, so selection changes repaint the panel here too.
    owner.repaint();
  }
}
