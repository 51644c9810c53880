package unnamed;

/**
 * The model behind a timeline widget or editor: the note track the timeline shows.
 */
public interface TimelineModel {

    NoteTrack getNoteTrack();

    /** The x position, in the timeline's pixels, of a time. */
    double toX(double time);

    /** The time range the timeline highlights: the model itself when it gives one, else null. */
    default TimeRangeProvider getTimeRange() {
        return this instanceof TimeRangeProvider ? (TimeRangeProvider) this : null;
    }
}
