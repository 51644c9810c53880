package unnamed;

/**
 * Wraps a document object for a timeline value, and finds the first object of a given kind in it.
 */
public class ObjectWrapper {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The wrapped object when it is of the given kind, else null. */
    public <T> T findFirst(Class<T> type) {
        return type.isInstance(wrapped) ? type.cast(wrapped) : null;
    }
}
