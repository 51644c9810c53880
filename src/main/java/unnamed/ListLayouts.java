package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays lists of items out on a track: the items go into the track's lane at an index, through the
 * track's timeline (Timeline.applyItems).
 */
final class ListLayouts {

    private ListLayouts() {
    }

    /**
     * Puts items into the lane at laneIndex of track. With copy the lane gets its own copy of the
     * list, so later changes of the caller's list don't reach it; a given relayout is applied
     * afterwards when it needs to be. The task is the one laying the items out, for its own track.
     */
    static void layout(final TrackElement track, final List items, final int laneIndex, final boolean copy,
            final ItemLayout relayout, final TaskBase task) {
        assert task == null || task.getTrack() == track;
        track.applyItems(copy ? new ArrayList(items) : items, laneIndex);
        if (relayout != null && relayout.isRelayoutNeeded()) {
            relayout.apply();
        }
    }
}
