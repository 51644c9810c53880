package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * An item laid out on a timeline lane: a clip or event with its position, length and offsets,
 * its colour and state, and its neighbours on the lane. It draws its content with whichever
 * renderer the lane hands it.
 */
public interface PlaceholderItem extends PaintTarget, ClipEvent {

    /**
     * Draws the part from start to end, in item time, with the renderer; scale is pixels per
     * beat and origin the item's start on the lane.
     */
    void drawWith(Object renderer, double start, double end, double scale, double origin);

    /** The next (or previous) item on the lane, or null. */
    PlaceholderItem findNeighbor(boolean next);

    PlaceholderItem getNeighbor(boolean next);

    /** The item this one stands in for, or null. */
    Object getSourceItem();

    Object getDocument(Class type);

    /** What tells its observers of the item's changes. */
    PaintTarget getChangeSource();

    DoubleRectangle getBounds();

    Color3 getColor();

    TimeWarp getTimeWarp();

    double getPosition();

    double getLength();

    double getDuration();

    double getStart();

    double getStartTime();

    double getEndTime();

    double getOffset();

    double getStartOffset();

    double getFixedWidth();

    boolean isMuted();

    boolean isSelected();

    /** Adds a listener that hears when the item changes. */
    void addItemListener(EventListener listener);

    void removeItemListener(EventListener listener);
}
