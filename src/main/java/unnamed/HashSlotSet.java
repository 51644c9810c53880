/*
 * Keeps distinct ints in a power-of-two table with linear probing. A parallel boolean array marks
 * the taken slots, so zero can be stored like any other value. add doubles the table once more
 * than half of it is full, and the iterator walks the slots in table order, not in the order the
 * values were added.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A SlotSet in an open-addressing hash table of ints, grown as it fills.
 */
public class HashSlotSet extends AbstractSet implements SlotSet {

    private int[] slots;
    private boolean[] used;
    private int size;

    public HashSlotSet(int expected) {
        // Gives the smallest power of two, at least 4, that is no less than twice expected;
        // expected 5 goes 4, 8, 16, stopping at 16 because 8 < 10.
        int capacity = 4;
        while (capacity < expected * 2) {
            capacity <<= 1;
        }
        slots = new int[capacity];
        used = new boolean[capacity];
    }

    @Override
    public boolean contains(int value) {
        return used[find(value)];
    }

    @Override
    public boolean contains(Object o) {
        return o instanceof Integer && contains(((Integer) o).intValue());
    }

    @Override
    public boolean add(int value) {
        final int i = find(value);
        if (used[i]) {
            return false;
        }
        slots[i] = value;
        used[i] = true;
        // Grows after the insert that makes size more than half the length, for example the third
        // add into 4 slots, so free slots remain and find's probe loop always ends.
        if (++size * 2 > slots.length) {
            grow();
        }
        return true;
    }

    @Override
    public boolean add(Object o) {
        return add(((Integer) o).intValue());
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            // Starts at the first taken slot; a value of used.length means the iteration is done.
            private int next = advance(0);

            private int advance(int from) {
                while (from < used.length && !used[from]) {
                    from++;
                }
                return from;
            }

            @Override
            public boolean hasNext() {
                return next < used.length;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                final int value = slots[next];
                next = advance(next + 1);
                return value;
            }
        };
    }

    private int find(int value) {
        final int mask = slots.length - 1;
        // Mixes the key by multiplication, clears the sign with the unsigned shift and masks it to
        // a slot; the loop then steps to the next slot, wrapping at the end, until it finds the
        // value or an empty slot.
        int i = (value * 0x9E3779B9) >>> 1 & mask;
        while (used[i] && slots[i] != value) {
            i = i + 1 & mask;
        }
        return i;
    }

    private void grow() {
        final int[] oldSlots = slots;
        final boolean[] oldUsed = used;
        slots = new int[oldSlots.length * 2];
        used = new boolean[oldSlots.length * 2];
        // Reset to zero because the add calls below count each value again.
        size = 0;
        for (int i = 0; i < oldSlots.length; i++) {
            if (oldUsed[i]) {
                add(oldSlots[i]);
            }
        }
    }
}
