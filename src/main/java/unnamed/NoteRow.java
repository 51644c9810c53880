package unnamed;

import java.util.List;

/**
 * The notes of one key of a clip, in time order.
 */
public interface NoteRow {

    /** The events that start or last within start to end, in beats. */
    List getEventsInRange(double start, double end);

    void removeEvent(Object event);

    void clear();
}
