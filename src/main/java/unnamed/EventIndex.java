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

    /** The index of the first warp event at or after the time; the count when there is none. */
    default int indexOf(double time) {
        final List events = getEvents();
        for (int i = 0; i < events.size(); i++) {
            if (((WarpEvent) events.get(i)).getTime() >= time) {
                return i;
            }
        }
        return events.size();
    }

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

    /** The warp event that stands for the time, snapped as the snap value says. */
    WarpEvent toWarp(double time, SnapValue snap);

    /** The warp event at the time, found from the anchor. */
    WarpEvent resolve(double time, WarpAnchor anchor);

    /** The first warp event at or after the time, or null. */
    default Object eventAtOrAfter(double time) {
        for (final Object o : getEvents()) {
            if (((WarpEvent) o).getTime() >= time) {
                return o;
            }
        }
        return null;
    }

    /** The first warp event after the time, or null. */
    default Object eventAfter(double time) {
        for (final Object o : getEvents()) {
            if (((WarpEvent) o).getTime() > time) {
                return o;
            }
        }
        return null;
    }

    /** The last warp event at or before the time, or null. */
    default Object eventAtOrBefore(double time) {
        Object found = null;
        for (final Object o : getEvents()) {
            if (((WarpEvent) o).getTime() > time) {
                break;
            }
            found = o;
        }
        return found;
    }

    /** The last warp event before the time, or null. */
    default Object eventBefore(double time) {
        Object found = null;
        for (final Object o : getEvents()) {
            if (((WarpEvent) o).getTime() >= time) {
                break;
            }
            found = o;
        }
        return found;
    }

    /**
     * The warp events that inserting a beat marker at localTime would add (as beginInsert takes
     * its arguments), for showing them before the press; the list is the caller's to clear.
     */
    List createPreview(double localTime, boolean alternate, boolean clipRelative, int loopIteration);

    /** The time snapped to the grid of the index. */
    double quantize(double time);
}
