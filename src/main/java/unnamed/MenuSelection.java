package unnamed;

/**
 * Something a menu model can list: an action, or a separator.
 */
public interface MenuSelection {
}
