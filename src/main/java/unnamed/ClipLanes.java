package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The clip lanes of a group track, in lane order. The first lane is the main lane: the one the
 * arranger draws, hit-tests and walks the clips of.
 */
public class ClipLanes {

    private final List<ClipLane> lanes = new ArrayList<>();

    /** The main lane, or null while the track has no clip lane. */
    public ClipLane getMainLane() {
        return lanes.isEmpty() ? null : lanes.get(0);
    }

    public List<ClipLane> getLanes() {
        return Collections.unmodifiableList(lanes);
    }

    public int getLaneCount() {
        return lanes.size();
    }

    /** Adds the lane after the others; a lane already held is not added twice. */
    public void addLane(final ClipLane lane) {
        if (lane != null && !lanes.contains(lane)) {
            lanes.add(lane);
        }
    }

    /** Makes the lane the main lane, adding it first when it is not held yet. */
    public void setMainLane(final ClipLane lane) {
        if (lane == null) {
            return;
        }
        lanes.remove(lane);
        lanes.add(0, lane);
    }

    public boolean removeLane(final ClipLane lane) {
        return lanes.remove(lane);
    }
}
