package unnamed;

import java.util.Comparator;

/**
 * Orders timed items (curve nodes and timed events) by their time.
 */
public final class TimeOrder {

    private static final Comparator COMPARATOR = (a, b) -> Double.compare(timeOf(a), timeOf(b));

    private TimeOrder() {
    }

    public static Comparator comparator() {
        return COMPARATOR;
    }

    /** The time of a curve node or of a timed event. */
    private static double timeOf(final Object item) {
        if (item instanceof CurveNode) {
            return ((CurveNode) item).getTime();
        }
        return ((TimedEvent) item).getPosition();
    }
}
