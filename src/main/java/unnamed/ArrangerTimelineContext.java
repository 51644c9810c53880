package unnamed;

/**
 * The timeline context of the arranger.
 */
public interface ArrangerTimelineContext extends TimelineContext {

  /** The track the arranger's cursor is on, as its view maps and snaps time: the track view. */
  default WarpMode2 getCursor() {
    return getTrackView();
  }
}
