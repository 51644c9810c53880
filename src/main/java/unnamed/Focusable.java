package unnamed;

/**
 * A component that can take the keyboard focus in a menu or list.
 */
public interface Focusable {
}
