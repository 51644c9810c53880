/*
 * Iterates the shared InsertModifier.allModifiers array by index and skips null slots, so every
 * element it returns is non-null.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks every insert modifier made so far, in the order they were made.
 */
final class NodeIterator implements Iterator {
    private int next;

    NodeIterator() {
        skipEmpty();
    }

    private void skipEmpty() {
        // Leaves next at the first non-null slot or at the array length, which is what hasNext
        // tests; for example, slots [a, null, b] yield a and then b.
        while (next < InsertModifier.allModifiers.length && InsertModifier.allModifiers[next] == null) {
            next++;
        }
    }

    @Override
    public boolean hasNext() {
        return next < InsertModifier.allModifiers.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Moves past the returned slot, then skips nulls before returning.
        final InsertModifier modifier = InsertModifier.allModifiers[next++];
        skipEmpty();
        return modifier;
    }
}
