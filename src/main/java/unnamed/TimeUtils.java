package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Helpers for the positions (pixels) of timeline markers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** A copy of the positions, in the same order, that later changes of the source don't reach. */
    public static Collection<Long> copyOf(final Collection<Long> positions) {
        return new ArrayList<>(positions);
    }
}
