package unnamed;

import java.util.AbstractSet;

/**
 * Base of int key sets that are views of a map: contains asks containsKey; keys are added only
 * through the map.
 */
public abstract class AbstractIntSetBase extends AbstractSet implements SlotSet {

    public abstract boolean containsKey(int k);

    public abstract IntIteratorBase intIterator();

    @Override
    public boolean contains(int value) {
        return containsKey(value);
    }

    @Override
    public boolean contains(Object o) {
        return o instanceof Integer && containsKey((Integer) o);
    }

    @Override
    public boolean add(int value) {
        throw new UnsupportedOperationException("Keys are added through the map");
    }
}
