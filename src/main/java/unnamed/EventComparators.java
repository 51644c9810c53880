package unnamed;

import java.util.Comparator;

/**
 * Orders of the elements of a clip's lanes: its events (clip elements) and its notes.
 */
public final class EventComparators {
    private static final Comparator BY_TIME = (a, b) -> Double.compare(timeOf(a), timeOf(b));

    private static double timeOf(final Object element) {
        return element instanceof Note ? ((Note) element).getStartTime() : ((ClipElement) element).getTime();
    }

    private EventComparators() {
    }

    /** Orders elements by their time, earliest first. */
    public static Comparator byTime() {
        return BY_TIME;
    }
}
