/*
 * Builds the browser's tree of location folders by following the base builder's walk callbacks.
 * onSetup makes one folder per source item under the root; acceptNode starts each node at its
 * item's folder, and open and push calls queue path names that become child folders only when the
 * walk flushes, so a pop before then just drops the name. currentLocation moves down in
 * setLocation and up in the pop callbacks, and flushes counted in between reach the folder through
 * advanceBy before it changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationTreeBuilder extends BaseTreeBuilder {
    private SourceNode sourceNode;
    private BaseDevice rootLocation;
    /**
     * One folder per source item, kept from onSetup to onDispose so every node of an item lands in
     * the same folder.
     */
    private Map<SourceItem, LocationFolder> cache;

    /**
     * Names opened or pushed but not yet turned into folders; while inPendingEntry is set, the
     * last one belongs to the pushed entry.
     */
    private final List<String> pendingNames = new ArrayList<>();

    private FolderCopy currentLocation;

    private int pendingStepCount;
    private boolean inPendingEntry;
    /**
     * Whether the last pushed entry passed canAccept, so onPopEntry knows whether a child was
     * entered and has to be left.
     */
    private boolean lastEntryAccepted;


    public static LocationTreeBuilder create(LibraryBrowser p_browser) {
        final LocationTreeBuilder retval = new LocationTreeBuilder();
        retval.initialize(p_browser);
        retval.finishCreate();
        assert Checks.require(retval.getCheckValue());
        return retval;
    }

    protected LocationTreeBuilder() {
    }

    protected final void initialize(LibraryBrowser p_browser) {
        super.setBrowser(p_browser);
        initRoot();
    }

    @Override
    public String getName() {
        return "location";
    }

    public BaseDevice getRoot() {
        return (BaseDevice) super.getRootNode();
    }

    protected BaseDevice createDefaultRoot() {
        return getBrowserRoot().openContext().getRootDevice();
    }

    @Override
    protected void onSetup(SetupInfo p_info) {
        assert Checks.require(ThreadGuard.isEventThread());
        assert Checks.require(cache == null);
        assert Checks.require(rootLocation == null);

        super.onSetup(p_info);

        rootLocation = getBrowserRoot().openContext().getRootDevice();
        cache = new HashMap<>();

        // A folder is made for every source item, so each sits under the root even if none of its
        // nodes is accepted.
        for (SourceItem item : (List<SourceItem>) getBrowserRoot().getSourceItems()) {
            getOrCreateFolder(item);
        }
    }

    @Override
    protected boolean acceptNode(TreeNode p_node) {
        assert Checks.require(rootLocation != null);
        if (!(p_node instanceof SourceNode)) {
            return false;
        }
        sourceNode = ((SourceNode) p_node);
        final SourceItem item = sourceNode.getRootItem();

        currentLocation = getOrCreateFolder(item);

        assert Checks.require(pendingNames.isEmpty());
        return true;
    }

    private LocationFolder getOrCreateFolder(SourceItem p_item) {
        // A missing folder is built once, cached and added to the root; a second lookup of the
        // same item returns that folder.
        LocationFolder retval = cache.get(p_item);
        if (retval == null) {
            retval = p_item.createFolder(getBrowserRoot().openContext());
            cache.put(p_item, retval);
            rootLocation.addFolder(retval);
        }
        return retval;
    }

    @Override
    protected void onOpen() {
        flushPending();
        final String name = sourceNode.getPathItem().getName();
        pendingNames.add(name);
    }

    @Override
    protected void onPop() {
        // A name still queued never became a folder, so dropping it undoes the open; with none
        // queued the walk had entered a folder and steps back to its parent.
        if (!pendingNames.isEmpty()) {
            pendingNames.remove(pendingNames.size() - 1);
        } else {
            flushPending();
            currentLocation = currentLocation.getParentView();
        }
    }

    @Override
    protected void onPush() {
        assert Checks.require(!inPendingEntry);
        inPendingEntry = true;
        flushPending();
        final String name = sourceNode.getPathItem().getName();
        pendingNames.add(name);
    }

    @Override
    protected void onPopEntry() {
        assert Checks.require(inPendingEntry);
        inPendingEntry = false;

        if (!pendingNames.isEmpty()) {
            pendingNames.remove(pendingNames.size() - 1);
        } else {
            flushPending();
            // A rejected entry made no child, so currentLocation never moved down and must not
            // move up.
            if (lastEntryAccepted) {
                currentLocation = currentLocation.getParentView();
                assert Checks.require(currentLocation != null);
            }
        }
    }

    @Override
    protected void onFlush() throws BuildException {
        if (!pendingNames.isEmpty()) {
            // Queued names are the node's last size path steps, so their indices end just below
            // getCount: with a count of 5 and two names, they get 3 and 4.
            int index = sourceNode.getCount();
            final int size = pendingNames.size();
            for (int i = 0; i < size; ++i) {
                final String name = pendingNames.get(i);
                // Only the final name of a pushed entry is checked with canAccept and built as a
                // last entry; the names before it are always built.
                final boolean lastEntry = (i == size - 1) ? inPendingEntry : false;
                boolean accept = true;
                if (lastEntry) {
                    accept = sourceNode.canAccept();
                    lastEntryAccepted = accept;
                }
                if (accept) setLocation(name, index - size + i, lastEntry);
            }

            pendingNames.clear();
        }

        // Counted on every flush, queued names or not; flushPending turns the count into one
        // advanceBy call and resets it to zero.
        pendingStepCount++;
    }

    private void setLocation(String p_name, int p_index, boolean p_lastEntry) throws BuildException {
        assert Checks.require(p_index >= 0);
        assert Checks.require(p_index < sourceNode.getCount());
        // Counted steps are applied to the parent before currentLocation moves into the child, and
        // a child of the same name is reused, not duplicated.
        flushPending();
        FolderView parent = (FolderView) currentLocation;
        FolderCopy childLocation = parent.findChild(p_name);
        if (childLocation == null) {
            final FolderCopy location
                    = p_lastEntry ? sourceNode.createLastEntry(p_name, p_index) : sourceNode.createEntry(p_name, p_index);
            childLocation = parent.addChild(location);
        }
        currentLocation = childLocation;
    }

    @Override
    protected void onReset() {
        super.onReset();
        flushPending();
        pendingNames.clear();
    }

    @Override
    protected void onFinish() {
        assert Checks.require(rootLocation != null);
        applyTree(browser, selectedFolder, rootLocation);
    }

    @Override
    protected void onDispose() {
        super.onDispose();
        assert Checks.require(rootLocation != null);

        rootLocation = null;
        cache = null;
    }

    private void flushPending() {
        if (pendingStepCount > 0) {
            currentLocation.advanceBy(pendingStepCount);
            pendingStepCount = 0;
        }
    }

    protected void onRemoved(SourceItem p_item) {
        assert Checks.require(ThreadGuard.isEventThread());
        if (selectedFolder != null) {
            final LocationFolder selectedLocationFolder = findFolder(selectedFolder);
            // findFolder climbs to the nearest LocationFolder, so a selection deep inside an
            // item's tree still counts as that item's.
            if (selectedLocationFolder != null && p_item == selectedLocationFolder.getSourceItem()) {
                fireSelection(browser);
            }
        }

        // Only the first top-level folder of the removed item is updated.
        for (int i = 0; i < browser.getEntryCount(); ++i) {
            final FolderCopy child = browser.changeDepth(i);
            assert Checks.require(child instanceof LocationFolder);
            if (child instanceof LocationFolder && child.getSourceItem() == p_item) {
                browser.updateTask(child);
                break;
            }

        }
    }

    private static LocationFolder findFolder(FolderCopy p_folder) {
        if (p_folder instanceof LocationFolder) {
            return ((LocationFolder) p_folder);
        }
        final FolderView parent = p_folder.getParentView();
        if (parent == null) {
            return null;
        }
        return findFolder(parent);
    }

    @Override
    protected boolean acceptEntry(FolderCopy p_folder, boolean p_strict) {
        assert Checks.require(isBuilding());
        if (p_folder instanceof ExcludedEntry) {
            return false;
        }
        return super.acceptEntry(p_folder, p_strict);
    }

    public LocationFolder getFolderFor(SourceItem p_item) {
        assert Checks.require(p_item != null);
        return getRoot().getFolderFor(p_item);
    }

    @Override
    public Describable3 getContainer() {
        return getRoot();
    }

    @Override
    public FolderView getRootNode() {
        return getRoot();
    }

    @Override
    protected FolderView createRootView() {
        return createDefaultRoot();
    }
}
