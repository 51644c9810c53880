package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks trees of track groups.
 */
public final class TreeUtils {

    private TreeUtils() {
    }

    /** The tracks under the group, depth first, in the order they are shown. */
    public static List flatten(final TypedTreeGroup group, final Object defaults) {
        final List result = new ArrayList();
        collect(group, result);
        return result;
    }

    private static void collect(final TypedTreeGroup group, final List result) {
        for (final Object item : group.getChildNodes()) {
            result.add(item);
            if (item instanceof TypedTreeGroup) {
                collect((TypedTreeGroup) item, result);
            }
        }
    }
}
