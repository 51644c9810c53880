package unnamed;

import java.util.List;

/**
 * The warp events of a clip in time order, with their overrides, and an edit of them that is
 * moved around and then committed or cancelled.
 */
public interface EventIndex {

    int size();

    List getItems();

    /** The warp events. */
    List getEvents();

    /** The overrides of the warp events. */
    List getEventList();

    int indexOf(WarpEvent event);

    void remove(WarpEvent event);

    NoteClipModel getClipModel();

    /** The time in the source audio that plays at the clip time. */
    double toSampleTime(double time);

    /**
     * Starts inserting a warp event at the local time of the given loop pass; alternate inserts
     * without moving the neighbours, and relative times are clip times.
     */
    void beginInsert(double localTime, boolean alternate, boolean clipRelative, int loopIteration);

    /** Places a new warp event at the time, as an edit that is not committed yet. */
    void setPosition(double time);

    void moveTo(double time);

    void commit();

    void cancel();
}
