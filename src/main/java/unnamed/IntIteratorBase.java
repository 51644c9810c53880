package unnamed;

import java.util.Iterator;

/**
 * Iterator over int values; next boxes what nextInt returns.
 */
public interface IntIteratorBase extends Iterator {

    int nextInt();

    @Override
    default Object next() {
        return nextInt();
    }
}
