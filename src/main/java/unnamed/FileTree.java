package unnamed;

/**
 * The tree of filter containers of a file overview: its root and the container selected in it.
 */
public class FileTree {
    private final Container root;
    private Container selected;

    public FileTree(final Container root) {
        this.root = root;
    }

    public Container getRoot() {
        return root;
    }

    public boolean hasSelection() {
        return selected != null;
    }

    public Container getSelected() {
        return selected;
    }

    public void setSelected(final Container container) {
        selected = container;
    }
}
