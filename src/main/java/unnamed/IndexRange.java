/*
 * Iterable over a fixed count; each iteration gets a fresh IndexIterator.
 */
package unnamed;

import java.util.Iterator;

final class IndexRange implements Iterable {
    final int count;

    IndexRange(int n) {
        this.count = n;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(this.count);
    }
}
