package unnamed;

/**
 * The owner of a set of items that are sent as messages.
 */
public interface SetOwner {
}
