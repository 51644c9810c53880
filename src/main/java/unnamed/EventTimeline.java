package unnamed;

import java.util.List;

/**
 * The events of a lane in time order, with the ghost events shown beside them.
 */
public interface EventTimeline {

    int count();

    Object get(int index);

    /** The index of the first event at or after time. */
    int indexAt(double time);

    /** The event at time, or null. */
    NoteItem findAt(double time);

    List getGhosts();
}
