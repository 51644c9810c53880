package unnamed;

public interface NoteSink extends EventSink {

    void sendNote(NoteEvent note, double time, TimelineItem item, double length, double velocity);

    /**
     * Convenience form that passes a null timeline item.
     */
    default void sendNote(final NoteEvent note, final double time, final double length, final double velocity) {
        this.sendNote(note, time, null, length, velocity);
    }

    void start(final double time, final double value, final EventSource source, final TimelineItem item);

    void stop(final double time, final double value, final EventSource source, final TimelineItem item);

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
