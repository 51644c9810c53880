/*
 * Turns a selection event into an owner call. The pair's first value is the previous track and its
 * second the new one, and they are passed in that order.
 */
package unnamed;

class SelectionEventListener implements EventHandler {

  final PluginDeviceBase owner;

  SelectionEventListener(PluginDeviceBase owner) {
    this.owner = owner;
  }

  public void onSelectionChanged(ValuePair3 pair) {
    final TrackContainer newSelection = (TrackContainer) pair.getSecond();
    final TrackContainer oldSelection = (TrackContainer) pair.getFirst();
    owner.onTrackSelectionChanged(oldSelection, newSelection);
  }

  @Override
  public void eventOccurred(Object param) {
    onSelectionChanged((ValuePair3) param);
  }
}
