package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree of entries shown in columns: which entries are expanded, its selection, and the entries
 * that were taken out. Changes take effect when the tree is refreshed or rebuilt. Each entry shown
 * is a row of the cell its renderer and the widgets its columns make for its node: the root's (open
 * from the start), and below each expanded entry those of its children (the items of a node that
 * holds others), as the nodes hold them when the tree is laid out. A click on a row selects its
 * entry; the context menu of a row is the one the panel around the tree gives its entries
 * (TestPanelBase.addContextMenuItems).
 */
public class TreeView extends Component {

    private final List<TreeColumn> columns = new ArrayList<>();
    private final SelectionModel selectionModel = SelectionModel.create();
    private final Set<TreeEntry> expanded = new HashSet<>();
    private final Set<TreeEntry> removed = new HashSet<>();
    private final Set<TreeEntry> stale = new HashSet<>();
    private Object root;
    private SelectionListener selectionListener;
    private boolean multiSelect;
    private int indent;
    private TreeNodeRenderer renderer;

    public static TreeView create() {
        return new TreeView();
    }

    /**
     * A label for a cell of the tree.
     */
    public static Component createLabel(String text) {
        return TextLabel.create(text);
    }

    public void addColumn(TreeColumn column) {
        columns.add(column);
        rowEntries.clear();
        invalidateLayout();
    }

    public void setRoot(Object root) {
        this.root = root;
        if (root != null) {
            expanded.add(getRoot());
        }
        rebuild();
    }

    public void setRootNode(Object root) {
        setRoot(root);
    }

    /**
     * The entry of the root node, or null while there is none.
     */
    public TreeEntry getRoot() {
        return root == null ? null : new TreeEntry(root);
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    /** The renderer that makes the widget of each node. */
    public void setRenderer(TreeNodeRenderer renderer) {
        this.renderer = renderer;
        rebuild();
    }

    public TreeNodeRenderer getRenderer() {
        return renderer;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public SelectionModel getSelectionModel() {
        return selectionModel;
    }

    public boolean contains(TreeEntry entry) {
        return root != null && !removed.contains(entry);
    }

    public void remove(TreeEntry entry) {
        removed.add(entry);
        expanded.remove(entry);
    }

    public boolean isExpanded(TreeEntry entry) {
        return expanded.contains(entry);
    }

    public void expand(TreeEntry entry) {
        expanded.add(entry);
    }

    /**
     * Expands the entries above the entry, so that it shows.
     */
    public void revealNode(TreeEntry entry) {
        for (Object p = entry.getParent(); p instanceof TreeEntry; p = ((TreeEntry) p).getParent())
            expanded.add((TreeEntry) p);
    }

    /**
     * Marks the entry to be drawn again.
     */
    public void refreshNode(TreeEntry entry) {
        stale.add(entry);
    }

    public void refresh() {
        stale.clear();
        rowEntries.clear();
        invalidateLayout();
    }

    /**
     * Builds the tree again from its root; entries that were taken out come back.
     */
    public void rebuild() {
        removed.clear();
        stale.clear();
        rowEntries.clear();
        invalidateLayout();
    }

    /** The rows shown, each with its entry. */
    private final List<TreeEntry> rowEntries = new ArrayList<>();

    /** The entries to show, in order: the root's, then below each expanded entry its children. */
    private List<TreeEntry> shownEntries() {
        final List<TreeEntry> shown = new ArrayList<>();
        if (root != null) {
            addShown(getRoot(), shown);
        }
        return shown;
    }

    private void addShown(TreeEntry entry, List<TreeEntry> shown) {
        if (removed.contains(entry)) {
            return;
        }
        shown.add(entry);
        if (expanded.contains(entry)) {
            for (Object child : childrenOf(entry.getNode())) {
                addShown(new TreeEntry(entry, child), shown);
            }
        }
    }

    /** The nodes under a node: the items of one that holds others (a list, a suite of tests). */
    private static List childrenOf(Object node) {
        final List children = new ArrayList();
        if (node instanceof Iterable) {
            ((Iterable) node).forEach(children::add);
        }
        return children;
    }

    /** Makes the rows again when the entries to show are no longer those of the rows. */
    private void updateRows() {
        final List<TreeEntry> shown = shownEntries();
        if (shown.equals(rowEntries)) {
            return;
        }
        // The entries are taken first: the rows' changes lay the tree out again on the way.
        rowEntries.clear();
        rowEntries.addAll(shown);
        for (Component row : getChildComponents()) {
            row.setParent(null);
        }
        for (TreeEntry entry : shown) {
            final Object node = entry.getNode() instanceof RootNodeAdapter
                ? ((RootNodeAdapter) entry.getNode()).getNode() : entry.getNode();
            final WidgetGroup row = WidgetGroup.newRow();
            if (renderer != null) {
                row.addChild(renderer.createCell(node));
            }
            for (TreeColumn column : columns) {
                row.addChild(column.createWidget(node));
            }
            row.setParent(this);
        }
    }

    @Override
    protected LongSize measure() {
        updateRows();
        return measureLine(getChildComponents(), true, 0);
    }

    /** Lays the rows out in a column. */
    @Override
    protected void layoutContent() {
        updateRows();
        layoutInLine(getChildComponents(), true, 0, 0.0f, 0.0f, 0, 0, getWidth(), getHeight());
    }

    /** The entry of the row at the height y, or null. */
    private TreeEntry entryAt(double y) {
        final List<Component> rows = getChildComponents();
        for (int i = 0; i < rows.size() && i < rowEntries.size(); i++) {
            final Component row = rows.get(i);
            final LongRectangle bounds = row.getBounds();
            if (y >= bounds.getY() && y < bounds.getY() + bounds.getHeight()) {
                return rowEntries.get(i);
            }
        }
        return null;
    }

    /** A click on a row selects its entry. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        final TreeEntry entry = entryAt(y);
        if (button != MouseButton.SELECTION || entry == null) {
            return super.createHitTarget(button, x, y, modifiers, clickCount);
        }
        return ClickInteraction.running(this, () -> selectionModel.select(entry));
    }

    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    /** The menu of the row's entry, with the selected entries, as the panel around the tree gives it. */
    @Override
    protected void buildContextMenu(ContentBuilder content, double x, double y, InputModifiers modifiers) {
        final TreeEntry entry = entryAt(y);
        final TestPanelBase panel = (TestPanelBase) findParent(TestPanelBase.class);
        if (entry != null && panel != null) {
            panel.addContextMenuItems(content, entry, selectionModel.getSelectedItems(), modifiers);
        }
    }
}
