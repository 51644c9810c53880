package unnamed;

import java.util.Iterator;

/**
 * An iterator over float values that hands them out unboxed; the boxed forms are kept for
 * callers that expect objects.
 */
public interface FloatIterator extends Iterator {

    float nextFloat();

    @Deprecated
    default Float nextBoxed() {
        return Float.valueOf(nextFloat());
    }

    @Override
    @Deprecated
    default Object next() {
        return nextBoxed();
    }
}
