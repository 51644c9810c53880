package unnamed;

/**
 * Builds the context menu of its component.
 */
public interface ContextMenuOwner {
  void populateContextMenu(ContentBuilder builder);
}
