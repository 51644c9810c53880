package unnamed;

import java.util.Set;

/**
 * A set of int values, kept without boxing.
 */
public interface SlotSet extends Set {

    boolean contains(int value);

    /** Adds the value; true when it was not in the set before. */
    boolean add(int value);
}
