package unnamed;

/**
 * The model behind a timeline widget or editor: the note track the timeline shows.
 */
public interface TimelineModel {

    NoteTrack getNoteTrack();

    /** The x position, in the timeline's pixels, of a time. */
    double toX(double time);

    /** The content of the model's selected items in the context given, their times snapped to the grid step given. */
    Session createSession(com.drarovan.ramona.core.Context2 context, double snapping);

    /** The time range the timeline highlights: the model itself when it gives one, else null. */
    default TimeRangeProvider getTimeRange() {
        return this instanceof TimeRangeProvider ? (TimeRangeProvider) this : null;
    }

    /** Where the timeline's multi-item edits go: the model itself when it takes them, else null. */
    default CoordinateSpace getCoordinateSpace() {
        return this instanceof CoordinateSpace ? (CoordinateSpace) this : null;
    }
}
