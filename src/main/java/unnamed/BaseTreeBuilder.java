package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Builds a folder tree of a library browser from the nodes it walks. A build runs from onSetup to
 * onFinish and onDispose: the walk reports each node it opens or pops and each entry it pushes or
 * pops, and the subclass turns those into folders.
 */
public abstract class BaseTreeBuilder extends Group {

    protected LibraryBrowser browser;
    protected FolderCopy selectedFolder;
    private FolderView rootNode;
    private boolean created;
    private boolean building;

    protected BaseTreeBuilder() {
    }

    protected void setBrowser(final LibraryBrowser browser) {
        this.browser = browser;
    }

    public LibraryBrowser getBrowserRoot() {
        return browser;
    }

    protected void initRoot() {
        rootNode = createRootView();
    }

    protected void finishCreate() {
        created = true;
    }

    /**
     * Whether the builder is created with a browser and a root.
     */
    public boolean getCheckValue() {
        return created && browser != null && rootNode != null;
    }

    public abstract String getName();

    public FolderView getRootNode() {
        return rootNode;
    }

    public abstract Describable3 getContainer();

    protected abstract FolderView createRootView();

    public boolean isBuilding() {
        return building;
    }

    protected void onSetup(final SetupInfo info) {
        building = true;
        selectedFolder = info != null ? info.getSelectedFolder() : null;
    }

    protected abstract boolean acceptNode(TreeNode node);

    protected abstract void onOpen();

    protected abstract void onPop();

    protected abstract void onPush();

    protected abstract void onPopEntry();

    protected abstract void onFlush() throws BuildException;

    protected abstract void onFinish();

    /**
     * Starts the walk over; the subclass drops what it has queued.
     */
    protected void onReset() {
    }

    protected void onDispose() {
        building = false;
    }

    /**
     * Whether an entry is shown: an invalid one only when the check is not strict.
     */
    protected boolean acceptEntry(final FolderCopy folder, final boolean strict) {
        return !strict || folder.isValid();
    }

    /**
     * Makes the built tree the browser's tree, keeping the selected folder when it still lies in
     * it.
     */
    protected void applyTree(final LibraryBrowser browser, final FolderCopy selected, final FolderView root) {
        rootNode = root;
        selectedFolder = selected != null && isInside(selected, root) ? selected : null;
        if (browser != null) {
            browser.setLocationTree(root);
        }
    }

    /**
     * Drops the selection, so that the browser selects anew.
     */
    protected void fireSelection(final LibraryBrowser browser) {
        selectedFolder = null;
    }

    private static boolean isInside(final FolderCopy folder, final FolderView root) {
        for (FolderCopy f = folder; f != null; f = f.getParentView()) {
            if (f == root)
                return true;
        }
        return false;
    }
}
