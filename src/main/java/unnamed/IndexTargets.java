package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of index that library sources are indexed into, by position.
 */
public final class IndexTargets {
    private static final List targets = new ArrayList();

    private IndexTargets() {
    }

    public static synchronized void register(final IndexTarget target) {
        targets.add(target);
    }

    public static synchronized int count() {
        return targets.size();
    }

    public static synchronized IndexTarget get(final int index) {
        return (IndexTarget) targets.get(index);
    }
}
