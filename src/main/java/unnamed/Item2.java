package unnamed;

/**
 * An item of an item list.
 */
public interface Item2 {
}
