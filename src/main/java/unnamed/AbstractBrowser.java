/*
 * Keeps the state a library browser shares across its subclasses, while listing, loading and the
 * models are left abstract. Selection changes pass through one chain: setSelectedItem, then
 * onItemSelectedChanged, then updateSelectionState, which hands the item to the state when there
 * is one. Removing the selected item goes through onItemRemoved and clears the selection. Panels
 * are attached to the project manager as they are added, but only once a manager is set, and
 * checkInvariants requires the primary panel to be one of them. The nested ListenerHub keeps the
 * listener events matched for the kind and the list it follows.
 */
package unnamed;

import com.drarovan.flt.library.metadata.master.ContentMetadata;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.SerialReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the library browsers: the panels, the items listed and their paging, the selection,
 * focus and anchor item, the path, metadata and title shown, the state, and the sort specs. The
 * browser keeps the bookkeeping; what is listed, and how, its subclass decides.
 */
public abstract class AbstractBrowser extends com.drarovan.ramona.core.Group implements ParentModel {

    /** Tells the browser's listeners about added and removed files of the kind listed. */
    protected static class ListenerHub {
        /**
         * Kept in arrival order; remove and update find entries by equals, not by identity.
         */
        private final List<ListenerEvent> matches = new ArrayList<>();
        /**
         * Replacing the kind through onKindChanged also drops every match made under the old kind.
         */
        private ActiveKind kind;
        private ListHandle list;
        /**
         * Starts true and is only stored and read back here.
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        public void onKindChanged(final ActiveKind kind) {
            this.kind = kind;
            matches.clear();
        }

        /** Follows the list; false when it was followed already. */
        public boolean setKind(final ListHandle list) {
            // Compares by identity, so an equal but different list object is followed as new, and
            // the method returns true.
            if (this.list == list) {
                return false;
            }
            this.list = list;
            return true;
        }

        public void add(final ListenerEvent event) {
            matches.add(event);
        }

        public void remove(final ListenerEvent event) {
            // Takes out the first equal event only; the list is unchanged when there is none.
            matches.remove(event);
        }

        /** Puts the changed event in the place of its old copy, or adds it. */
        public void update(final ListenerEvent event) {
            // An event equal to an old one takes its slot. For example, with matches [a, b],
            // update(b2), where b2 equals b, gives [a, b2]; an event equal to neither is appended,
            // giving [a, b, c].
            final int index = matches.indexOf(event);
            if (index >= 0) {
                matches.set(index, event);
            } else {
                matches.add(event);
            }
        }

        public void clearMatches() {
            matches.clear();
        }

        /** The filter of the kind followed, or the empty filter. */
        public Filter getFilter() {
            // Falls back to the empty filter both when no kind was given and when the kind has no
            // target.
            return kind != null && kind.getTarget() != null ? kind.getTarget() : Filters.empty();
        }
    }

    /**
     * Never null when set through setPath, which turns null into the empty string.
     */
    protected String pathString = "";
    protected ContentMetadata rootSource;
    protected ProjectManager projectManager;
    protected StateBase state;
    protected LibraryItem selectedItem;
    protected LibraryItem anchorItem;
    protected Object demoValue;
    protected Object sortKey;
    /**
     * Set together with recordedCount by recordCount; getTotalCount does not read it.
     */
    protected long totalItems;
    /**
     * Set by updateTotals; this is the value getTotalCount returns.
     */
    protected long totalCount;
    protected long currentPosition;
    /**
     * Null until the first insertItem; getAllItems then returns an empty list.
     */
    protected List items;
    protected List sortSpecs;
    protected LibraryPanel primaryPanel;
    protected final ListenerHub listenerHub = new ListenerHub();

    private final List<LibraryPanel> panels = new ArrayList<>();
    private MetadataBase metadata;
    private String title = "";
    private ItemRef pendingItem;
    private Object focused;
    private ItemRef pendingState;
    private long pageCount;
    /**
     * Stays -1 until recordCount is first called, which tells a recorded count of zero from none
     * at all.
     */
    private long recordedCount = -1;
    private boolean pagingEnabled;
    private boolean active;
    private boolean refreshing;

    protected AbstractBrowser() {
    }

    /** Starts the browser's life. */
    public void activate() {
        active = true;
    }

    public boolean isActivated() {
        return active;
    }

    protected void attachProjectManager(final ProjectManager manager) {
        // The storing is left to the subclass's setProjectManager.
        setProjectManager(manager);
    }

    protected abstract void setProjectManager(ProjectManager manager);

    public abstract ProjectManager getProjectManager();

    /** Reads the browser; the base keeps no stored fields of its own. */
    public void readFrom(final SerialReader stream) throws InvalidDocumentException {
        // Reads nothing; the check holds only when assertions are enabled.
        assert stream != null;
    }

    /** Takes over the path and sort key of another browser; a deep copy also its selection. */
    public void copyFrom(final ViewSource content, final boolean deep) {
        // The content must itself be an AbstractBrowser, otherwise this cast throws
        // ClassCastException.
        final AbstractBrowser other = (AbstractBrowser) content;
        pathString = other.pathString;
        sortKey = other.sortKey;
    }

    public void restoreFrom(final ContentRef params) {
        // A null path becomes the empty string through setPath.
        setPath(params.getPath());
    }

    // Panels

    public List<LibraryPanel> getPanels() {
        // A read-only view; panels are added only through addPanel.
        return Collections.unmodifiableList(panels);
    }

    public int getPanelCount() {
        return panels.size();
    }

    public LibraryPanel getPanel(final int index) {
        return panels.get(index);
    }

    public int indexOfPanel(final Object panel) {
        return panels.indexOf(panel);
    }

    public void addPanel(final LibraryPanel panel, final int index) {
        // Inserts at index, so the panels at that index and after move up by one; the index must
        // lie from 0 to getPanelCount().
        panels.add(index, panel);
        // Panels added before a project manager is set are not attached here. The cast requires
        // this browser to be a LibraryBrowser.
        if (projectManager != null) {
            panel.attach((LibraryBrowser) this, projectManager);
        }
    }

    public LibraryPanel getPrimaryPanel() {
        return primaryPanel;
    }

    public void setPrimaryPanel(final LibraryPanel panel) {
        // Membership is not checked here; checkInvariants reports a primary panel that is not
        // among the panels.
        primaryPanel = panel;
    }

    protected abstract LocationTreeBuilder createLocationTreeBuilder();

    protected abstract ViewBuilder createViewBuilder();

    public abstract void refreshPanels();

    public abstract void updatePanels();

    // Loading

    public abstract Filter getLoadFilter();

    public abstract void open();

    public abstract void close();

    public abstract void beginChange();

    public abstract void endChange();

    protected void onRefreshChanged(final boolean refresh) {
        refreshing = refresh;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    protected void recordCount(final long count) {
        // Updates both the recorded count and totalItems, but not totalCount.
        recordedCount = count;
        totalItems = count;
    }

    protected void updateTotals(final long count) {
        totalCount = count;
    }

    public long getTotalCount() {
        return totalCount;
    }

    protected void setPageCount(final long count) {
        pageCount = count;
    }

    public long getPageCount() {
        return pageCount;
    }

    /** The text that tells how many items the browser found, such as "1,234 items". */
    protected void setCountLabel(final String label) {
        countLabel = label;
    }

    public String getCountLabel() {
        return countLabel;
    }

    protected void setHasResults(final boolean hasResults) {
        this.hasResults = hasResults;
    }

    /** Whether the last search found any item. */
    public boolean hasResults() {
        return hasResults;
    }

    protected void setFilterActive(final boolean filterActive) {
        this.filterActive = filterActive;
    }

    /** Whether a filter other than the empty one narrows the items. */
    public boolean isFilterActive() {
        return filterActive;
    }

    private String countLabel = "";
    private boolean hasResults;
    private boolean filterActive;

    protected void updatePaging(final long position) {
        currentPosition = position;
    }

    protected void setPagingEnabled(final boolean enabled) {
        pagingEnabled = enabled;
    }

    public boolean isPagingEnabled() {
        return pagingEnabled;
    }

    /** Moves to the page, counted from 1. */
    protected void setPosition(final long position) {
        // The page is stored as given, with no check against getPageCount.
        updatePaging(position);
    }

    protected void scheduleRefreshIfNeeded(final boolean needed) {
        // Refreshes at once and in the same call; passing false does nothing.
        if (needed) {
            refreshPanels();
        }
    }

    // Items

    public LibraryItem getItemAt(final int index) {
        // Items must have been inserted first; with items still null this throws
        // NullPointerException, and an entry that is not a LibraryItem fails the cast.
        return (LibraryItem) items.get(index);
    }

    public List getAllItems() {
        return items != null ? Collections.unmodifiableList(items) : Collections.emptyList();
    }

    public void insertItem(final LibraryItem item, final int index) {
        if (items == null) {
            // The list is made on first insert; the index must lie from 0 to the current size.
            items = new ArrayList();
        }
        items.add(index, item);
    }

    protected void removeItemAt(final LibraryItem item, final int index) {
        // The caller must pass the item that sits at index; only with assertions enabled is a
        // mismatch caught.
        assert items.get(index) == item;
        items.remove(index);
        // Runs after the removal, so the hook sees the list without the item and can drop the
        // selection.
        onItemRemoved(item);
    }

    protected void onItemRemoved(final LibraryItem item) {
        // Compared by identity; removing an item other than the selected one leaves the selection
        // alone.
        if (item == selectedItem) {
            setSelectedItem(null);
        }
    }

    protected void onItemUpdated(final LibraryItem item) {
        // Only a change to the selected item is passed on to the state; with no state, nothing
        // happens.
        if (state != null && item == selectedItem) {
            state.notifyChanged();
        }
    }

    public abstract boolean containsItem(ItemRef item);

    public abstract int indexOfItem(ItemRef item);

    public abstract void reselect(ItemRef item);

    public abstract void removeItem(ItemRef item);

    public abstract void onItemChanged(ItemRef item);

    // Selection

    public LibraryItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(final LibraryItem item) {
        final LibraryItem previous = selectedItem;
        // Compared by identity, so selecting the current item again calls no hook.
        if (previous != item) {
            selectedItem = item;
            // The hook gets the previous item, and selectedItem already holds the new one.
            onItemSelectedChanged(previous);
        }
    }

    protected void onItemSelectedChanged(final LibraryItem previous) {
        updateSelectionState();
    }

    /** Brings the state up to date with the selection. */
    protected void updateSelectionState() {
        // Without a state the selection is only kept in selectedItem.
        if (state != null) {
            state.setItem(selectedItem);
        }
    }

    protected void setPendingItem(final ItemRef item) {
        pendingItem = item;
    }

    public ItemRef getPendingItem() {
        return pendingItem;
    }

    protected void setPendingState(final ItemRef item) {
        pendingState = item;
    }

    /** The item (or nothing) that has the focus. */
    protected void setFocused(final Object item) {
        focused = item;
    }

    public Object getFocused() {
        return focused;
    }

    public abstract void selectNext();

    public abstract void selectPrevious();

    public abstract boolean isSelecting();

    /** Forgets the selection, path and metadata. */
    protected void resetState() {
        // Goes through setSelectedItem so that the state, when there is one, is told the item is
        // now null.
        setSelectedItem(null);
        anchorItem = null;
        pendingItem = null;
        pendingState = null;
        focused = null;
        setPath("");
        // Null is not ContentMetadata, so onMetadataChanged is not called on reset.
        setMetadata(null);
    }

    // What is shown

    public String getPathString() {
        return pathString;
    }

    public void setPath(final String path) {
        pathString = path != null ? path : "";
    }

    public MetadataBase getMetadata() {
        return metadata;
    }

    public void setMetadata(final MetadataBase metadata) {
        this.metadata = metadata;
        // The hook runs only for content metadata; other metadata, and null, are stored without
        // it.
        if (metadata instanceof ContentMetadata) {
            onMetadataChanged((ContentMetadata) metadata);
        }
    }

    protected void onMetadataChanged(final ContentMetadata metadata) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        // Null becomes the empty string, so getTitle never returns null after this.
        this.title = title != null ? title : "";
    }

    public void setSortKey(final Object sortKey) {
        this.sortKey = sortKey;
    }

    public StateBase getState() {
        return state;
    }

    protected void setState(final StateBase state) {
        this.state = state;
        // The hook receives null when the new state is not a BrowserState, including when it is
        // null.
        onStateChanged(state instanceof BrowserState ? (BrowserState) state : null);
    }

    protected void onStateChanged(final BrowserState current) {
    }

    public abstract void onFileChanged();

    public abstract void onStateReset();

    public abstract Listenable listenableFor(ListenerKey key);

    // Sorting

    public List getSortSpecs() {
        // Returns the live list once one exists, so a caller can change the specs; before that it
        // returns an empty list.
        return sortSpecs != null ? sortSpecs : Collections.emptyList();
    }

    public void insertSpec(final ItemGroup spec, final int index) {
        // The list is made on first insert; the index must lie from 0 to the current size.
        if (sortSpecs == null) {
            sortSpecs = new ArrayList();
        }
        sortSpecs.add(index, spec);
    }

    public void checkInvariants() throws InvariantFailedException {
        // A browser with no primary panel passes; contains finds the panel by equals.
        if (primaryPanel != null && !panels.contains(primaryPanel)) {
            throw new InvariantFailedException("The primary panel is not a panel of the browser");
        }
    }

    // The browser's models

    public abstract ViewModel getViewModel();

    public abstract BrowserLayoutModel getPanelLayout();

    public abstract SearchModel getSearchModel();

    public abstract SortModel getSortModel();

    public abstract TransportModel getTransportModel();

    public abstract LibraryContext getLibraryContext();

    public abstract MessageList getHistoryList();

    public abstract HistoryList getHistory();

    /** The items listed so far. */
    protected HistoryList history() {
        // Delegates to the subclass's getHistory.
        return getHistory();
    }

    public abstract ParentModel getParentModel();
}
