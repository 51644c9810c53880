package unnamed;

/**
 * Fills the menu a popup button opens, each time it opens.
 */
@FunctionalInterface
public interface MenuPopulator {

    void populate(MenuBuilder menu);
}
