package unnamed;

/**
 * Moves a view's clip lane along with playback: while something plays, the lane's window follows
 * the view offset. A move forward is eased; a move back (the stored offset at or past the new one)
 * jumps.
 */
public class AutoScroller {

    public void scroll(final double offset, final boolean backwards, final PlaybackState state, final PositionRamp lane) {
        // Nothing plays, or there is no lane: the view stays where the user left it.
        if (state == null || lane == null || !lane.isConsistent()) {
            return;
        }
        if (lane.isAutomated()) {
            lane.setAutomatedValue(offset, false, !backwards);
        } else {
            lane.setPosition((long) offset);
        }
    }
}
