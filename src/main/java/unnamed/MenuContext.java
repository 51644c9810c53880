package unnamed;

/**
 * Where a menu was opened: it scrolls the items the menu's actions act on into view.
 */
@FunctionalInterface
public interface MenuContext {

    void makeItemVisible(Object item);
}
