package unnamed;

import java.util.Iterator;

/**
 * Iterator over double values; next boxes what nextDouble returns.
 */
public interface DoubleIteratorBase extends Iterator {

    double nextDouble();

    @Override
    default Object next() {
        return nextDouble();
    }
}
