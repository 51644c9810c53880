package unnamed;

/**
 * Owner of a value that is told about changes: changes at or above the threshold priority are
 * applied later, through the scheduler.
 */
public interface ValueOwner {
    int THRESHOLD = 1;

    /** The priority of the owner's updates; 0 applies them at once. */
    default int getPriority() {
        return 0;
    }

    /** Tells the owner's listeners about the change; owners without listeners ignore it. */
    default void fireEvent(final ValuePair3 event) {
    }
}
