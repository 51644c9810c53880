package unnamed;

import java.util.Collection;

/**
 * Checks over collections.
 */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    /** True when both collections hold the same elements, in any order. */
    public static boolean sameElements(final Collection first, final Collection second) {
        return first.size() == second.size() && first.containsAll(second) && second.containsAll(first);
    }
}
