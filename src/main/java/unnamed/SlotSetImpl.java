/*
 * Keeps a set of non-negative ints as bits in a BitSet, serving both the int methods of SlotSet
 * and the boxed Set methods, which delegate to them. Size is the count of set bits, and the
 * iterator walks the set bits in ascending order.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.BitSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A set of non-negative int values kept as bits; it grows past the size it was made for.
 */
public class SlotSetImpl extends AbstractSet implements SlotSet {
    private final BitSet bits;

    public SlotSetImpl(final int expectedSize) {
        // BitSet throws on a negative size, so the expected size is clamped to at least one bit.
        this.bits = new BitSet(Math.max(expectedSize, 1));
    }

    @Override
    public boolean contains(final int value) {
        // Negative values are checked first because BitSet.get throws on a negative index.
        return value >= 0 && this.bits.get(value);
    }

    @Override
    public boolean add(final int value) {
        if (value < 0) {
            throw new IllegalArgumentException("negative value " + value);
        }
        // Read before setting, so adding 5 twice returns true, then false.
        final boolean added = !this.bits.get(value);
        this.bits.set(value);
        return added;
    }

    @Override
    public boolean contains(final Object o) {
        return o instanceof Integer && contains(((Integer) o).intValue());
    }

    @Override
    public boolean add(final Object o) {
        return add(((Integer) o).intValue());
    }

    @Override
    public boolean remove(final Object o) {
        if (!contains(o)) {
            return false;
        }
        this.bits.clear((Integer) o);
        return true;
    }

    @Override
    public int size() {
        return this.bits.cardinality();
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int next = SlotSetImpl.this.bits.nextSetBit(0);
            private int last = -1;

            @Override
            public boolean hasNext() {
                return this.next >= 0;
            }

            @Override
            public Object next() {
                if (this.next < 0) {
                    throw new NoSuchElementException();
                }
                this.last = this.next;
                // Looks one bit ahead, so hasNext needs no search and remove clears only the bit
                // last returned.
                this.next = SlotSetImpl.this.bits.nextSetBit(this.next + 1);
                return this.last;
            }

            @Override
            public void remove() {
                if (this.last < 0) {
                    throw new IllegalStateException();
                }
                SlotSetImpl.this.bits.clear(this.last);
                // Reset so a second remove without a next throws.
                this.last = -1;
            }
        };
    }
}
