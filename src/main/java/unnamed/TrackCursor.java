package unnamed;

/**
 * The selected track of a document window, as a value whose value is the track; it moves
 * through the tracks and into and out of groups.
 */
public interface TrackCursor extends MeterSource {

    Object getNextTrack();

    Object getPreviousTrack();

    void select(Object track);

    void scrollToSelection();

    void selectParent();

    void selectFirstChild();
}
