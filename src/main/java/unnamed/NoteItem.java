package unnamed;

/**
 * An item of a note or event list, placed in time: a note, an automation point or a marker. It
 * knows its event and the target it edits.
 */
public interface NoteItem {

    double getTime();

    double getStart();

    double getEnd();

    double getDuration();

    /** The item's index in its list. */
    int getIndex();

    /** The event this item shows. */
    Object getEvent();

    /** The edit target that changes this item. */
    Object getTarget();
}
