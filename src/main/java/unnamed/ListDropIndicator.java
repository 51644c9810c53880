package unnamed;

/**
 * The drop indicator of a tree view: it marks the view's selected row as the drop target.
 */
public class ListDropIndicator implements DropIndicator {
  private final BrowserTreeView view;

  public ListDropIndicator(BrowserTreeView view) {
    this.view = view;
  }

  /** The row a drop would go into. */
  public TreePath getTargetPath() {
    return view.getSelectionModel().selectedPath().getValue();
  }
}
