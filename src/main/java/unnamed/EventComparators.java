package unnamed;

import java.util.Comparator;

/**
 * Orders of clip elements.
 */
public final class EventComparators {
    private static final Comparator BY_TIME = (a, b) -> Double.compare(((ClipElement) a).getTime(), ((ClipElement) b).getTime());

    private EventComparators() {
    }

    /** Orders elements by their time, earliest first. */
    public static Comparator byTime() {
        return BY_TIME;
    }
}
