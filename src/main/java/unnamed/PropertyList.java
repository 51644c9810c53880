package unnamed;

/**
 * The properties a condition can test, by index.
 */
public interface PropertyList {

    int size();

    /** The property at the index, from 0 to size() - 1. */
    Object get(int index);
}
