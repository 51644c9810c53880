package unnamed;

import java.util.Collection;

/**
 * A collection of float values that iterates them unboxed.
 */
public interface FloatCollectionBase extends Collection {

    FloatIterator floatIterator();

    FloatIterator boxedIterator();

    @Deprecated
    boolean addBoxed(Float k);
}
