package unnamed;

/**
 * The type of a timed item.
 */
public interface TimedItemType {
}
