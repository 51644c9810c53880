package unnamed;

/**
 * The style of a browser's file list, which is drawn as a tree view.
 */
public interface BrowserListStyle extends TreeViewStyle {
  /** The background the list is drawn on. */
  Object getBackground();
}
