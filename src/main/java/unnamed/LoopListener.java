package unnamed;

/**
 * Repaints a track widget when the loop of its player changes.
 */
class LoopListener implements EventListener {
  final TrackWidget owner;

  LoopListener(TrackWidget owner) {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event) {
    owner.repaint();
  }
}
