package unnamed;

/**
 * A condition that holds or not at the moment it is asked.
 */
public interface Condition {

    boolean isActive();

    /**
     * Whether an item passes this condition where it filters results; a plain condition lets
     * every item through while it holds.
     */
    default boolean accepts(Object item) {
        return isActive();
    }
}
