/*
 * Wraps an iterator and reads one element ahead, so peek shows the element next will return
 * without advancing.
 */
package unnamed;

import java.util.Iterator;

/**
 * Provides the next element without removing it.
 */
public class PeekingIterator implements Iterator {

    public PeekingIterator(Iterator delegate) {
        this.delegate = delegate;
        // The first element is read eagerly; on an empty delegate, hasNext is false and peek
        // returns null.
        if (delegate.hasNext()) {
            peeked = delegate.next();
            hasPeeked = true;
        } else {
            hasPeeked = false;
        }
    }

    public Object peek() {
        return peeked;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked;
    }

    @Override
    public Object next() {
        Object value = peeked;
        // Refills the look-ahead before returning the held value.
        if (delegate.hasNext()) {
            peeked = delegate.next();
        } else {
            hasPeeked = false;
        }
        return value;
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    private final Iterator delegate;
    private Object peeked;
    private boolean hasPeeked;
}
