/*
 * Forwards a request to show an item to the owner, casting the item to TrackContainer first.
 */
package unnamed;

class ItemVisibilityListener implements MenuContext {

  final PluginDeviceBase owner;

  ItemVisibilityListener(PluginDeviceBase owner) {
    this.owner = owner;
  }

  public void onItemVisible(TrackContainer item) {
    owner.makeTrackVisible(item);
  }

  @Override
  public void makeItemVisible(Object item) {
    onItemVisible((TrackContainer) item);
  }
}
