package unnamed;

/**
 * Adds entries to a menu.
 */
public interface MenuContributor {
  void addMenuItems(ContentBuilder builder);
}
