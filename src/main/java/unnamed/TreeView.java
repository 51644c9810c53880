package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree of entries shown in columns: which entries are expanded, its selection, and the entries
 * that were taken out. Changes take effect when the tree is refreshed or rebuilt.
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
    }

    public void setRoot(Object root) {
        this.root = root;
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
    }

    /**
     * Builds the tree again from its root; entries that were taken out come back.
     */
    public void rebuild() {
        removed.clear();
        stale.clear();
    }
}
