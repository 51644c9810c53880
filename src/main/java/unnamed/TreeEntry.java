package unnamed;

/**
 * An entry of a tree: the node it shows, the entry or folder it hangs under, and the folder that
 * owns it. Entries of the same node under the same parent are equal.
 */
public class TreeEntry {

    private final Object node;
    private Object parent;
    private TreeContainer owner;

    public TreeEntry(Object node) {
        this.node = node;
    }

    public TreeEntry(TreeEntry parent, Object node) {
        this.node = node;
        this.parent = parent;
    }

    public Object getNode() {
        return node;
    }

    public String getName() {
        return String.valueOf(node);
    }

    public Object getParent() {
        return parent;
    }

    public TreeContainer getOwner() {
        return owner;
    }

    void attach(TreeContainer container) {
        this.owner = container;
        this.parent = container;
    }

    void detach() {
        this.owner = null;
        this.parent = null;
    }

    /**
     * How many entries hang under this one: those of the folder it shows.
     */
    public int getChildCount() {
        return node instanceof TreeContainer ? ((TreeContainer) node).getEntryCount() : 0;
    }

    /**
     * An entry of the same node that hangs nowhere yet.
     */
    public TreeEntry copy() {
        return new TreeEntry(node);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TreeEntry))
            return false;
        final TreeEntry e = (TreeEntry) o;
        return e.node == node && (e.parent == null ? parent == null : e.parent.equals(parent));
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(node) * 31 + (parent == null ? 0 : parent.hashCode());
    }

    @Override
    public String toString() {
        return getName();
    }
}
