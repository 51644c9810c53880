package unnamed;

/**
 * The model of an automation lane: the track whose parameter it automates.
 */
public interface AutomationLaneModel extends LaneMatrix, HighlightFlag {

    NoteTrackBase getTrack();

    /** The id of the track's parameter that the lane automates. */
    String getParameterId();

    /**
     * The automation lane the model shows: the lane of the document track the model's track is
     * bound to whose parameter the parameter id names.
     * Null when the track is bound to no document track, or it has no such lane.
     */
    default AutomationLane getAutomationLane() {
        final NoteTrackBase track = getTrack();
        final Object handle = track != null ? track.getClipHandle() : null;
        final String id = getParameterId();
        if (!(handle instanceof Track2) || id == null) {
            return null;
        }
        for (final Object lane : ((Track2) handle).getAutomationLanes()) {
            final AutomationTarget target = ((AutomationLane) lane).getTarget();
            final Parameter parameter = target != null ? target.getParameter() : null;
            if (parameter != null && id.equals(parameter.getName())) {
                return (AutomationLane) lane;
            }
        }
        return null;
    }
}
