package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.windowing_system.DropOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tree view of the file browsers: it shows the items of its input below a root path, with
 * columns, a path and item filter, and the drag, drop and context menu handlers of its owner. A
 * tree model's items below its root are shown as rows, one under the other, each the widget its
 * first column makes, and below an expanded item the rows of its items that the item filter takes,
 * set in by their depth; a press on a row selects its path (the selection's listeners are told),
 * and a row can be dragged, carrying what the drag source puts on the drag for its path. The rows
 * are read again when the input changes, when an item is expanded and when the view is refreshed.
 */
public class BrowserTreeView extends Component {
  private final TreeSelectionModel selectionModel = new TreeSelectionModel();
  private final List<TreeColumn> columns = new ArrayList<>();
  private final Set<TreePath> expanded = new HashSet<>();
  private Object model;
  private Object input;
  private TreePath rootPath;
  private boolean rootVisible = true;
  private TreeViewStyle style;
  private PathFilter pathFilter;
  private LaneFilter itemFilter;
  private DragSource dragSource;
  private DropTargetProvider dropTargetProvider;
  private ContextMenuContributor contextMenuContributor;

  protected BrowserTreeView() {
  }

  public static BrowserTreeView create() {
    return new BrowserTreeView();
  }

  /** The rows shown, and the path of each. */
  private final List<Component> rows = new ArrayList<>();
  private final Map<Component, TreePath> rowPaths = new HashMap<>();

  /**
   * Shows a row for the tree's root item, when the root is visible, and for each item below it that
   * the path filter shows.
   */
  private void showRows() {
    for (final Component row : rows) {
      row.setParent(null);
    }
    rows.clear();
    rowPaths.clear();
    if (rootPath != null && input instanceof TreeModelBase) {
      final TreeModelBase tree = (TreeModelBase) input;
      if (rootVisible) {
        addRow(rootPath, tree.getRoot(), 0);
      }
      for (final Object child : tree.getChildren(tree.getRoot())) {
        final TreePath path = rootPath.child(child);
        if (isShown(path)) {
          addRow(path, child, 0);
          addExpandedRows(tree, path, 1);
        }
      }
    }
    requestLayout();
  }

  /** The rows of the items of an expanded path that the item filter takes, and of theirs. */
  private void addExpandedRows(final TreeModelBase tree, final TreePath path, final int depth) {
    if (!expanded.contains(path)) {
      return;
    }
    for (final Object child : tree.getChildren(path.getLastValue())) {
      if (itemFilter == null || itemFilter.accepts(child)) {
        addRow(path.child(child), child, depth);
        addExpandedRows(tree, path.child(child), depth + 1);
      }
    }
  }

  private void addRow(final TreePath path, final Object item, final int depth) {
    final Component cell = columns.isEmpty() ? createCellWidget(item, null) : columns.get(0).createWidget(item);
    final Component row = depth == 0 ? cell : PaddedBox.forNodeWithMargins(cell, 9 * depth, 0, 0, 0);
    row.registerInteraction(new AbstractDragItemGesture() {
      // Each press of the row (the gesture, registered once, is started by the first alone) selects it.
      @Override
      public void onGesture(final GestureStartEvent event) {
        selectionModel.select(path);
        super.onGesture(event);
      }

      @Override
      protected void startDrag(final ClipboardBuilder dragSession) {
        final List<TreePath> paths = java.util.Collections.singletonList(path);
        if (dragSource != null && dragSource.canDrag(paths)) {
          dragSource.fillClipboard(paths, dragSession);
        }
      }
    });
    row.setParent(this);
    rows.add(row);
    rowPaths.put(row, path);
  }

  /** The rows one under the other. */
  @Override
  protected void layoutContent() {
    layoutInLine(getChildComponents(), true, 1, 0.0f, 0.0f, 0, 0, getWidth(), getHeight());
  }

  @Override
  protected com.drarovan.base.geom.LongSize measure() {
    return measureLine(getChildComponents(), true, 1);
  }

  /** The widget of a header cell, showing the label under the header's name. */
  public static Component createLabelWidget(String headerName, ChangeEvent2 event, LabelValue label) {
    return TextLabel.create(label != null ? label.toString() : headerName);
  }

  /** The widget of a cell, showing the row object's label in the column, else its text. */
  public static Component createCellWidget(Object rowObject, TreeColumn column) {
    final LabelValue label = column != null ? column.getLabel(rowObject) : null;
    return TextLabel.create(label != null ? String.valueOf(label.getValue()) : String.valueOf(rowObject));
  }

  public TreeSelectionModel getSelectionModel() {
    return selectionModel;
  }

  public void setModel(Object model) {
    this.model = model;
  }

  public Object getModel() {
    return model;
  }

  /** Shows the given input below a new root; the selection and expansion are reset. */
  public void setInput(Object input) {
    this.input = input;
    this.rootPath = input != null ? TreePath.root(input) : null;
    selectionModel.clear();
    expanded.clear();
    showRows();
  }

  public Object getInput() {
    return input;
  }

  public TreePath getRootPath() {
    return rootPath;
  }

  public void setRootVisible(boolean rootVisible) {
    this.rootVisible = rootVisible;
  }

  public boolean isRootVisible() {
    return rootVisible;
  }

  public void setStyle(TreeViewStyle style) {
    this.style = style;
  }

  public TreeViewStyle getStyle() {
    return style;
  }

  public void setPathFilter(PathFilter pathFilter) {
    this.pathFilter = pathFilter;
  }

  /** Whether a path is shown under the path filter. */
  public boolean isShown(TreePath path) {
    return pathFilter == null || pathFilter.matches(path);
  }

  public void setItemFilter(LaneFilter itemFilter) {
    this.itemFilter = itemFilter;
  }

  public LaneFilter getItemFilter() {
    return itemFilter;
  }

  public void addColumn(TreeColumn column) {
    columns.add(column);
    showRows();
  }

  public List<TreeColumn> getColumns() {
    return columns;
  }

  public void setDragSource(DragSource dragSource) {
    this.dragSource = dragSource;
  }

  public DragSource getDragSource() {
    return dragSource;
  }

  public void setDropTargetProvider(DropTargetProvider provider) {
    this.dropTargetProvider = provider;
  }

  public DropTargetProvider getDropTargetProvider() {
    return dropTargetProvider;
  }

  public void setContextMenuContributor(ContextMenuContributor contributor) {
    this.contextMenuContributor = contributor;
  }

  public ContextMenuContributor getContextMenuContributor() {
    return contextMenuContributor;
  }

  /** The view has a context menu while its owner contributes one. */
  @Override
  protected boolean hasContextMenu() {
    return contextMenuContributor != null;
  }

  /** The menu of the row under the pointer: the owner's entries for the row's path and the selected paths. */
  @Override
  protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
    for (final Component row : rows) {
      if (row.isVisible() && contains(row, x, y)) {
        contextMenuContributor.addContextMenuItems(menu, rowPaths.get(row),
            new ArrayList<>(selectionModel.selectedPaths().getValue()), modifiers);
      }
    }
  }

  /** Expands the path and all its ancestors: the rows of their items are shown. */
  public void expand(TreePath path) {
    for (TreePath p = path; p != null; p = p.getParent()) expanded.add(p);
    showRows();
  }

  public boolean isExpanded(TreePath path) {
    return expanded.contains(path);
  }

  /** Reads the items again from the input. */
  public void refresh() {
    showRows();
  }

  /** A drag over a view that has a drop target provider drops on the row under the pointer. */
  static final class RowDropLocationFactory extends DropLocationFactory {
    @Override
    protected DropLocation createDropLocation(final Component component, final ClipboardContent content) {
      return component instanceof BrowserTreeView && ((BrowserTreeView) component).dropTargetProvider != null
          ? ((BrowserTreeView) component).new RowDropLocation() : null;
    }
  }

  /**
   * The drop location of the view: the row under the pointer takes the drop action that the
   * provider gives for its path (where in the row the pointer is: 0 at its top, 1 at its bottom);
   * the drop performs it and the rows are read again. A row without an action refuses the drag.
   */
  private final class RowDropLocation implements DropLocation {
    @Override
    public Component getHost() {
      return BrowserTreeView.this;
    }

    @Override
    public void onDragEnter(final DragEnterEvent enterEvent) {
    }

    @Override
    public DropOperation onDragOver(final DragOverEvent overEvent) {
      final DropAction action = actionAt(overEvent);
      return action != null ? action.getOperation() : DropOperation.NOT_ALLOWED;
    }

    @Override
    public void onDragExit(final DragExitEvent exitEvent) {
    }

    @Override
    public DropOperation onDrop(final DropEvent dropEvent) {
      final DropAction action = actionAt(dropEvent);
      if (action == null) {
        return DropOperation.NOT_ALLOWED;
      }
      action.perform();
      refresh();
      return action.getOperation();
    }

    private DropAction actionAt(final DragEventBase event) {
      for (final Component row : rows) {
        final LongRectangle bounds = row.getBounds();
        if (event.getY() >= bounds.getY() && event.getY() < bounds.getMaxY()) {
          return dropTargetProvider.getDropAction(rowPaths.get(row), System.nanoTime(),
              (float) ((event.getY() - bounds.getY()) / bounds.getHeight()), event);
        }
      }
      return null;
    }

    /** The locations of one view are one: the drag stays over it from row to row. */
    @Override
    public boolean equals(final Object other) {
      return other instanceof RowDropLocation && ((RowDropLocation) other).getHost() == getHost();
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(getHost());
    }
  }
}
