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

    /** Hands the events from start to end to the renderer, in the draw mode and with the flags given. */
    void visit(double start, double end, double origin, int mode, int flags, LaneRenderer renderer, Defaults laneFilter,
            Defaults eventFilter);
}
