package unnamed;

import java.util.Collection;

/**
 * A collection of double values, read without boxing.
 */
public interface DoubleValueSetBase extends Collection {

    boolean containsValue(double value);

    DoubleIteratorBase doubleIterator();
}
