package unnamed;

/**
 * Draws the points of an automation curve between two positions: it is told where the run begins
 * and ends, draws each point, and may stop early.
 */
public interface PointDrawer {

    /** Whether the drawer looks for points rather than drawing every one. */
    boolean searchesPoints();

    /** Whether points are visited forward in time; a backward run skips inactive points. */
    boolean isForward();

    boolean isDone();

    void begin(double start, double end, ModulatedParameter parameter, ModulationBuffer buffer, EventFilter filter,
            PaintTarget target, boolean highlighted);

    void drawPoint(Object point, ModulationBuffer buffer, EventFilter filter, PaintTarget target, double position,
            int mode, double start, double end, boolean highlighted);

    void end(double start, double end, ModulatedParameter parameter, ModulationBuffer buffer, EventFilter filter,
            PaintTarget target, boolean highlighted);
}
