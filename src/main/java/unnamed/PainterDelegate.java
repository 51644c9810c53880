package unnamed;

/**
 * What an automation lane painter asks about the lane it paints: the style to paint with, whether
 * the lane shows, and how to paint its ranges and events. Ranges are painted between beginRange
 * and endRange; painting stops as soon as isAborted says so.
 */
public interface PainterDelegate {

    Color3 getColor();

    Color3 getFillColor();

    double getLineWidth();

    double getOpacity();

    double getMinHeight();

    double getMaxHeight();

    /** True when the lane is painted even where it is not selected. */
    boolean isAlwaysPainted();

    boolean isVisible();

    boolean isMuted();

    boolean isLocked();

    boolean isAborted();

    /** True when a lane without items is not painted at all. */
    boolean requiresItems();

    /** Whether the lane data (which may be null) can be painted on the target. */
    boolean canPaint(LaneData data, PaintTarget target);

    void beginRange(double start, double end, LaneData data, ClipContainer clip, ItemFilter item, PaintTarget target, boolean artificial);

    void endRange(double start, double end, LaneData data, ClipContainer clip, ItemFilter item, PaintTarget target, boolean artificial);

    /** Paints one event at its timeline time, inside the range from rangeStart to rangeEnd. */
    void paintEvent(LaneEvent event, ClipContainer clip, ItemFilter item, PaintTarget target, double time, int zoom, double rangeStart, double rangeEnd, boolean artificial);
}
