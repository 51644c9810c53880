package unnamed;

import java.util.List;

/**
 * A lane at an index of a clip: the channel and key it stands for, its items in time, the values
 * it takes, and how it draws itself.
 */
public interface IndexedLane {

    int getChannel();

    int getKey();

    int getLaneKey();

    int getSourceKey();

    TempoMap getTempoMap();

    /** How far the lane's content reaches in time. */
    double getVisibleExtent();

    /** Whether the lane follows a track. */
    boolean isTracked();

    NoteItem itemBefore(double time);

    NoteItem itemAtOrBefore(double time);

    NoteItem itemAfter(double time);

    NoteItem itemAtOrAfter(double time);

    /** The items that cover time. */
    List itemsAt(double time);

    /** The value of the lane at time within item; the context may be null. */
    double valueAt(ItemFilter item, double time, Object context);

    /** Where item ends when it starts at time; the context may be null. */
    double resolveOffset(ItemFilter item, double time, Object context);

    void drawDetailed(double x, double width, double origin, double min, double max, double start, double end,
            int offset, int mode, int flags, Object consumer, PaintTarget target, boolean shadow);

    void drawSimple(double x, double width, double origin, int offset, Object consumer, PaintTarget target);

    /**
     * Applies a modified drag edit to an item of the lane (the lane is the item's action): the item
     * moves to start; value is what the dragged marker stands for, position where it was hit, and
     * count how many items are selected.
     */
    void applyEdit(ItemFilter item, double start, double value, double position, int count);
}
