package unnamed;

import java.util.Comparator;

/**
 * Orders timed items by their time.
 */
public final class TimeOrder {

    private static final Comparator COMPARATOR = (a, b) -> Double.compare(timeOf(a), timeOf(b));

    private TimeOrder() {
    }

    public static Comparator comparator() {
        return COMPARATOR;
    }

    private static double timeOf(final Object item) {
        return ((CurveNode) item).getTime();
    }
}
