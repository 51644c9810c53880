package unnamed;

/**
 * A hit on a warp marker of a note or clip: the note, where the warp data comes from, and the
 * loop pass and local time the hit fell in.
 */
public interface WarpMarkerHit {

    ParameterHost getNote();

    WarpData getWarpSource();

    int getLoopIteration();

    double getLocalTime();
}
