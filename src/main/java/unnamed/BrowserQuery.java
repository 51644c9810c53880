package unnamed;

/**
 * An insert target searched for in the browser: the objects the query leaves out, the objects it
 * can be asked for by class, and the state of an earlier query that it can take over.
 */
public interface BrowserQuery extends InsertTarget {
    /** Leaves the object out of the results. */
    void exclude(Object object);

    /** The object of the given class that the query is made for, or null. */
    Object lookup(Class type);

    /** Takes over a serialized earlier query; false when the data does not fit. */
    boolean restore(byte[] data);
}
