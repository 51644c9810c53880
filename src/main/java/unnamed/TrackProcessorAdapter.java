/*
 * Drag position source whose host is the owner component; its insertion index is always 0 and
 * moves are ignored.
 */
package unnamed;

class TrackProcessorAdapter implements DragPositionSource {

  final PluginDeviceBase owner;

  TrackProcessorAdapter(PluginDeviceBase owner) {
    this.owner = owner;
  }

  @Override
  public Component getHost() {
    return owner;
  }

  @Override
  public int getInsertionIndex() {
    return 0;
  }

  @Override
  public void moveTo(double x, double y) {}
}
