package unnamed;

/**
 * Tells from a value of an item whether the item is visible in one place.
 */
public interface VisibilityFlag {

    boolean test(int value);
}
