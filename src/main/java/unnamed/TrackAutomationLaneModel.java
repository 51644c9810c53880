package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of one automation lane of a track as the automation editor's zoomed lanes show it
 * (ZoomedTimelineLane makes an AutomationLaneWidget2 for each): the lane, and the parameter it
 * automates. As a lane matrix it holds the models of its track's automation lanes, in their order;
 * a model made for a track alone (no lane) is that matrix.
 */
public class TrackAutomationLaneModel extends LaneModel implements AutomationLaneModel {
    private final Track2 track;
    private final AutomationLane lane;

    public TrackAutomationLaneModel(final Track2 track, final AutomationLane lane) {
        super("automation");
        this.track = track;
        this.lane = lane;
    }

    /** A model for each automation lane of the track, in the track's order. */
    @Override
    public List getLaneModels() {
        final List models = new ArrayList();
        for (final Object automation : track.getAutomationLanes()) {
            models.add(new TrackAutomationLaneModel(track, (AutomationLane) automation));
        }
        return models;
    }

    /** A track's own lane lies in no note editor, so no note track holds it. */
    @Override
    public NoteTrackBase getTrack() {
        return null;
    }

    /** The name of the parameter the lane's target drives, or null when it drives none. */
    @Override
    public String getParameterId() {
        final Parameter parameter = lane != null && lane.getTarget() != null ? lane.getTarget().getParameter() : null;
        return parameter != null ? parameter.getName() : null;
    }

    @Override
    public AutomationLane getAutomationLane() {
        return lane;
    }

    /** Models of the same lane of the same track are equal, so a matrix read again matches the lanes made. */
    @Override
    public boolean equals(final Object other) {
        return other instanceof TrackAutomationLaneModel && ((TrackAutomationLaneModel) other).track == track
            && ((TrackAutomationLaneModel) other).lane == lane;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(track) * 31 + System.identityHashCode(lane);
    }
}
