package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the insert modifiers whose bits the mask holds (the range an insert modifier mask gives),
 * in the order they were made.
 */
final class IndexIterator implements Iterator {
    private final int mask;
    private int next;

    IndexIterator(int mask) {
        this.mask = mask;
        skipOthers();
    }

    private void skipOthers() {
        while (next < InsertModifier.allModifiers.length
            && (InsertModifier.allModifiers[next] == null || !InsertModifier.allModifiers[next].isIn(mask))) {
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
        final InsertModifier modifier = InsertModifier.allModifiers[next++];
        skipOthers();
        return modifier;
    }
}
