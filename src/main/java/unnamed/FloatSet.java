/*
 * Set of floats whose Object add casts to Float and calls addBoxed, and whose plain iterator is
 * boxedIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface FloatSet extends FloatCollectionBase, Set
{
    @Override
    FloatIterator boxedIterator();
    
    @Override
    @Deprecated
    boolean addBoxed(Float k);

    @Override
    @Deprecated
    default boolean add(Object k) {
        return this.addBoxed((Float)k);
    }

    @Override
    default Iterator iterator() {
        return this.boxedIterator();
    }
}
