/*
 * A set of non-negative slot numbers backed by a BitSet; membership, insertion, size and iteration
 * all read the bits directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.BitSet;
import java.util.Iterator;

/**
 * A set of slot numbers kept as bits.
 */
public class BitSlotSet extends AbstractSet implements SlotSet {
    private final BitSet bits;

    public BitSlotSet(final int size) {
        this.bits = new BitSet(size);
    }

    @Override
    public boolean contains(final int slot) {
        return bits.get(slot);
    }

    @Override
    public boolean add(final int slot) {
        // The bit is read before setting it, so adding a slot already present returns false.
        final boolean added = !bits.get(slot);
        bits.set(slot);
        return added;
    }

    @Override
    public Iterator iterator() {
        // Slots come out in ascending order, boxed as Integer.
        return bits.stream().boxed().iterator();
    }

    @Override
    public int size() {
        return bits.cardinality();
    }
}
