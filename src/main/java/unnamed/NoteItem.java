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

    /** The track the item's event lies on, or null when the event is on none. */
    default NamedTrack getTrack() {
        final Object event = getEvent();
        if (event instanceof Track2) {
            return (Track2) event;
        }
        return event instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) event).findAncestor(Track2.class) : null;
    }
}
