/*
 * Iterable that hands out a fresh NodeIterator on each iterator call.
 */
package unnamed;

import java.util.Iterator;

final class IteratorProvider implements Iterable {
    @Override
    public Iterator iterator() {
        return new NodeIterator();
    }
}
