package unnamed;

/**
 * Something bound to a component; by default it refuses every drop.
 */
public interface Ownable {

    Component getOwner();

    /**
     * Determines whether the Ownable accepts a drop event
     *
     * @param data the data binding of the dragged item
     *
     * @return {@code true} if the Ownable accepts the item, otherwise {@code false}
     */
    default boolean acceptsDrop(final DropPayload data) {
        return false;
    }
}
