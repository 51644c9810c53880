package unnamed;

/**
 * Draws the points of a lane's events and curves as AutomationRenderer walks them: the walk asks which
 * events the sink takes and in what order, then hands the points of each curve between a begin and an
 * end call. A note renderer is one (AbstractNoteRenderer).
 */
public interface NoteSink {

    /** Whether the sink takes the main events, the events of the clips, and the ghost events. */
    boolean drawsMain();

    boolean drawsClips();

    boolean drawsGhosts();

    /** Whether the events go in as they are, without the default event filter. */
    boolean isUnfiltered();

    /** Whether points are handed in ascending time order; otherwise descending. */
    boolean isForward();

    /** Whether the sink wants no more points. */
    boolean isDone();

    /** Starts the points of a curve between start and end, for the item (null for the lane's own curve). */
    void begin(double start, double end, AutomationCurve curve, TimelineItem item);

    void end(double start, double end, AutomationCurve curve, TimelineItem item);

    void drawPoint(TimedPoint point, double x, double start, double end);

    void drawPointFor(TimedPoint point, double x, TimelineItem item, double start, double end);
}
