/*
 * Maps each paint target to an int index in a HashMap, keyed by the target's equals and hashCode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Item index map kept in a hash map.
 */
public class HashItemIndexMap implements ItemIndexMap {
    private final Map<PaintTarget, Integer> indexes = new HashMap<>();

    @Override
    public boolean containsKey(PaintTarget item) {
        return indexes.containsKey(item);
    }

    @Override
    public int getInt(PaintTarget item) {
        // Unboxes the stored Integer, so an item that was never put throws NullPointerException;
        // callers check containsKey first.
        return indexes.get(item);
    }

    @Override
    public void put(PaintTarget item, int index) {
        indexes.put(item, index);
    }
}
