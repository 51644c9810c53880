package unnamed;

/**
 * An item a selection can move to.
 */
public interface NavigationTarget {
}
