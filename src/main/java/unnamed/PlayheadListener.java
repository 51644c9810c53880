package unnamed;

/**
 * Repaints a track widget when the playhead of its player changes.
 */
class PlayheadListener implements EventListener {
  final TrackWidget owner;

  PlayheadListener(TrackWidget owner) {
    this.owner = owner;
  }

  @Override
  public void eventOccurred(Object event) {
    owner.repaint();
  }
}
