package unnamed;

/**
 * Paints the sections of an event timeline: says which lanes it shows and how, is told where each
 * run begins and ends, and may stop early.
 */
public interface SectionPainter {

    boolean showsPrimary();

    boolean showsSecondary();

    /** Whether inactive targets are painted too. */
    boolean includesInactive();

    int getDrawMode();

    int getDrawFlags();

    boolean isDone();

    void begin(double start, double end, EventTimeline events);

    void end(double start, double end, EventTimeline events);

    /** Paints the run of a target from start to end; the target itself begins at position. */
    void paint(PaintTarget target, double position, double start, double end, boolean lower);
}
