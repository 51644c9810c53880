package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

import java.util.List;

/**
 * The clip bindings of a track's automation lanes, looked up by the target that a lane automates.
 */
public final class ClipMap
{
    private final Track2 track;

    public ClipMap(final Track2 track)
    {
        this.track = track;
    }

    /** The binding of the track's lane for the target, or null when no lane of the track has one for it. */
    public ClipBinding findLaneFor(final ContentNode target)
    {
        for (final Object item : (List) this.track.getAutomationLanes()) {
            final AutomationLane lane = (AutomationLane) item;
            final AutomationTarget laneTarget = lane.getTrackTarget();
            if (laneTarget != null && laneTarget.find(target)) {
                return lane.getClipBinding();
            }
        }
        return null;
    }
}
