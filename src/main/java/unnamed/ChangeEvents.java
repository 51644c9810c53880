package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The colours that mark changed or selected items by index: each index gets its colour from a
 * fixed cycle, and the same index always gets the same colour.
 */
public final class ChangeEvents {

    private static final Color3[] CYCLE = { Color3.ACCENT, Color3.POSITIVE, Color3.EXPECTED, Color3.NEGATIVE,
        Color3.BROWN, Color3.NEUTRAL };
    private static final Map<Integer, ChangeEvent2> BY_INDEX = new HashMap<>();

    private ChangeEvents() {
    }

    /** The colour for the item at the index; owner is the object the colour is shown in. */
    public static ChangeEvent2 forIndex(final Object owner, final int index) {
        final int i = Math.floorMod(index, CYCLE.length);
        return BY_INDEX.computeIfAbsent(i, k -> new ChangeEvent2(200 + k, CYCLE[k]));
    }
}
