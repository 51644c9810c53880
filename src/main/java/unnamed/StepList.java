package unnamed;

import java.util.Iterator;

/**
 * The steps a time scale goes through, by index.
 */
public interface StepList extends Iterable {
    Target2 getItem(int index);

    @Override
    Iterator iterator();
}
