package unnamed;

/**
 * The root of a location tree: it holds one top folder per source item.
 */
public abstract class BaseDevice extends FolderView implements Describable3 {

    private boolean configured;

    protected BaseDevice() {
    }

    /**
     * Called after the set-up; the root is complete from then on.
     */
    public void configure() {
        configured = true;
    }

    /**
     * Whether the root is set up and configured.
     */
    public boolean selfCheck() {
        return configured && isValid();
    }

    public void addFolder(final LocationFolder folder) {
        addChild(folder);
    }

    /**
     * The top folder of the item, or null.
     */
    public LocationFolder getFolderFor(final SourceItem item) {
        for (final Object child : getItems()) {
            if (child instanceof LocationFolder && ((LocationFolder) child).getSourceItem() == item)
                return (LocationFolder) child;
        }
        return null;
    }

    /**
     * The outermost folder above this one; this one when it has no parent.
     */
    public FolderView getRootNode() {
        FolderView root = this;
        while (root.getParentView() != null)
            root = root.getParentView();
        return root;
    }

    public FolderCopy getRootItem() {
        return getRootNode();
    }
}
