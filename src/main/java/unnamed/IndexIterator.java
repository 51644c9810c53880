package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the indices 0 to count - 1, as Integers.
 */
final class IndexIterator implements Iterator {
    private final int count;
    private int next;

    IndexIterator(int count) {
        this.count = count;
    }

    @Override
    public boolean hasNext() {
        return next < count;
    }

    @Override
    public Object next() {
        if (next >= count) {
            throw new NoSuchElementException();
        }
        return Integer.valueOf(next++);
    }
}
