package unnamed;

/**
 * The root of a tree that a visitor walks.
 */
public interface TreeRoot {
}
