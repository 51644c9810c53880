package unnamed;

/**
 * The model of an automation lane: the track whose parameter it automates.
 */
public interface AutomationLaneModel extends LaneMatrix, HighlightFlag {

    NoteTrackBase getTrack();

    /** The id of the track's parameter that the lane automates. */
    String getParameterId();
}
