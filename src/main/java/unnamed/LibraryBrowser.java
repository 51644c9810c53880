/*
 * Drives a library browser whose panels each contribute a filter, and loads the matching library
 * items one 10000-item page at a time. Panel and location events end in scheduleRefresh, which
 * debounces a refresh through a delayed task. refreshDeferred then sets the deferring flag and
 * posts a load request through the project manager. Collector results return through Threads.post
 * to loadItems. loadItems merges the new page into the current items and the history list, keeping
 * the anchor and selected item instances. openDepth and changeDepth count nested open/close and
 * beginChange/endChange calls, and must stay balanced. showFile turns a file's metadata into the
 * matching item type and selects or focuses it.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.device.GridDevice;
import com.drarovan.flt.device.NativeDevice;
import com.drarovan.flt.device.PluginDevice;
import com.drarovan.flt.document.file.FileCallback;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.ArchiveMetadata;
import com.drarovan.flt.library.metadata.master.AudioFileMetadata;
import com.drarovan.flt.library.metadata.master.AudioMetadata;
import com.drarovan.flt.library.metadata.master.ContentMetadata;
import com.drarovan.flt.library.metadata.master.DeviceMetadata;
import com.drarovan.flt.library.metadata.master.ExtendedPluginMetadata;
import com.drarovan.flt.library.metadata.master.FolderMetadata;
import com.drarovan.flt.library.metadata.master.ImageMetadata;
import com.drarovan.flt.library.metadata.master.InstrumentMetadata;
import com.drarovan.flt.library.metadata.master.MidiMetadata;
import com.drarovan.flt.library.metadata.master.MultiSampleMetadata;
import com.drarovan.flt.library.metadata.master.PluginInfo;
import com.drarovan.flt.library.metadata.master.PluginRefMetadata;
import com.drarovan.flt.library.metadata.master.PresetBankMetadata;
import com.drarovan.flt.library.metadata.master.PresetMetadata;
import com.drarovan.flt.library.metadata.master.ProjectMetadata;
import com.drarovan.flt.library.metadata.master.SampleMetadata;
import com.drarovan.flt.library.metadata.master.SampleZone;
import com.drarovan.flt.library.metadata.master.ScriptMetadata;
import com.drarovan.flt.library.metadata.master.TextMetadata;
import com.drarovan.flt.library.metadata.master.ZipMetadata;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.SerialReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class LibraryBrowser extends AbstractBrowser {

    /**
     * The browser's own filter, which starts as Filters.empty(). getLoadFilter combines it with
     * the panel filters. getActiveFilter adds the demo-content condition to it. matchesAny also
     * searches it for a kind's target.
     */
    protected Filter filter = Filters.empty();
    /**
     * Maps each listener key to its BrowserKindListener. register and unregister assert that a key
     * is added only once and removed only if present. notifyKindListeners pushes the context's
     * current kind to every value.
     */
    private final Map listeners = new HashMap<>();
    /**
     * Receives the result of the asynchronous file load that onItemUpdated starts for the selected
     * item.
     */
    private final FileCallback fileListener = new LibraryFileCallback(this);
    /**
     * The loaded page of items, in list order. initialize creates it after attaching the project
     * manager, so it is still null while that attach runs. closeSession trims it down to the
     * anchor item.
     */
    HistoryList history;
    /**
     * True while a load is in flight, from refreshDeferred or finishDeferred until finishDeferred
     * clears it. Panel updates activate a panel while this is true and deactivate it otherwise.
     */
    private boolean deferring;
    /**
     * Set only around the selectItem call at the end of loadItems, so onItemSelectedChanged skips
     * its state rebuild and delayed update for that reselection. checkInvariants expects it to be
     * false.
     */
    private boolean selecting;
    /**
     * Records that a refresh arrived while a load was running. finishDeferred then starts one more
     * load, so any number of such refreshes collapse into one reload. closeSession clears it.
     */
    private boolean reloadPending;
    /**
     * Nesting count for open/close. Only the 0 to 1 and 1 to 0 transitions register or unregister
     * the browser with the context holder.
     */
    private int openDepth;
    /**
     * Nesting count for beginChange/endChange. isBusy reports it as above zero.
     */
    private int changeDepth;
    /**
     * Created lazily by setTitle with a delay of 100, and reused for every TitleTask.
     */
    private DelayedTask refreshTask;
    /**
     * Created lazily by scheduleRefresh with a delay of 100, and reused for every
     * ScheduledRefresh.
     */
    private DelayedTask updateTask;
    /**
     * Created lazily with a delay of 300 for SelectionUpdate tasks. onItemChanged cancels it.
     */
    private DelayedTask selectionTask;
    /**
     * Set when updateItem's updateFrom reports a change that may alter the order. loadItems passes
     * it to scheduleRefreshIfNeeded, then resets it, and asserts on entry that it is false.
     */
    private boolean resortNeeded;
    /**
     * True only for the duration of showFile, so selection and item-update callbacks raised by
     * showFile itself do not rebuild state or start another file load.
     */
    private boolean loadingFile;

    /**
     * Leaves setup to initialize, which a subclass must call before the browser is used.
     */
    protected LibraryBrowser() {

    }

    /**
     * Activates the base browser, attaches the project manager (asserted non-null), then creates
     * an empty history.
     */
    protected final void initialize(ProjectManager projectManager) {
        super.activate();
        assert Debug.check(projectManager != null);
        this.attachProjectManager(projectManager);
        this.history = new HistoryList();
    }

    @Override
    public void readFrom(SerialReader stream) throws InvalidDocumentException {
        super.readFrom(stream);
        // A document that stored no path falls back to the root source's location as text.
        if (this.pathString.isEmpty() && this.rootSource != null) {
            this.pathString = this.rootSource.getLocation().toString();
        }

    }

    /**
     * Must run once, before any state exists; both are asserted. A saved selection survives only
     * if isValidFor accepts it for this manager. The state is built from the selection first, then
     * updated from the root source. Without a selection, the state is built from the root source
     * alone. Every panel is attached last, so panels see the finished state.
     */
    @Override
    protected void setProjectManager(ProjectManager manager) {
        assert Debug.check(manager != null);
        assert Debug.check(this.projectManager == null);
        this.projectManager = manager;
        assert Debug.check(this.state == null);
        File initial;
        if (this.selectedItem != null) {
            // An invalid saved selection is dropped here, so the state below is built from the
            // root source alone.
            if (this.selectedItem.isValidFor(this, manager)) {
                initial = this.selectedItem.getFile();
                assert Debug.check(initial != null);
                // The root source is pointed at the selected item's file before any state is built
                // from the root source below.
                if (initial != null && this.rootSource != null) {
                    this.rootSource.setFile(initial);
                }

                this.state = BrowserState.create(this, this.selectedItem);
            } else {
                this.selectedItem = null;
            }
        }

        if (this.rootSource != null) {
            if (this.state == null) {
                this.state = BrowserState.create(this, this.rootSource);
            } else {
                this.state.update(this.rootSource, true);
            }
        }

        // Each panel is attached only after the state exists.
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            panel.attach(this, manager);
        }

    }

    /**
     * The item list comes from the host returned by openContext, evaluated for this browser's
     * project manager.
     */
    public List listItems() {
        return this.openContext().getItems(this.getProjectManager());
    }

    /** The locations the browser lists (listItems), as the items a location tree is built from. */
    public List getSourceItems() {
        return listItems();
    }

    /** Root of the location tree a tree builder last built for this browser (null before the first build). */
    private FolderView locationTree;

    /** Makes root the browser's location tree (BaseTreeBuilder.applyTree). */
    public void setLocationTree(FolderView root) {
        this.locationTree = root;
    }

    /** Number of top folders in the browser's location tree. */
    public int getEntryCount() {
        return locationTree == null ? 0 : locationTree.getChildCount();
    }

    /** The top folder at index in the browser's location tree. */
    public FolderCopy changeDepth(int index) {
        // The index must lie in [0, child count) and a tree must already be built; only the
        // assertion checks this.
        assert Debug.check(locationTree != null && index >= 0 && index < locationTree.getChildCount());
        return locationTree.getNode(index);
    }

    /** A top folder's source went away: schedules the browser's delayed refresh of its panels. */
    public void updateTask(FolderCopy folder) {
        // The folder is only checked by the assertion; the debounced refresh covers every panel.
        assert Debug.check(folder != null && locationTree != null && folder.getParentView() == locationTree);
        scheduleRefresh();
    }


    /**
     * Asks the host for the parent browser under this browser's project manager.
     */
    public LibraryBrowser getParent() {
        return this.openContext().getParent(this.getProjectManager());
    }

    /**
     * content must be a LibraryBrowser with the same number of panels. Panel state is copied only
     * between panels with the same label and the same class. The primary panel is remapped by
     * label and becomes null if no panel matches. A deep copy then takes over the selection, path
     * and metadata through restoreFrom; a shallow copy clears them.
     */
    @Override
    public void copyFrom(ViewSource content, boolean deep) {
        super.copyFrom(content, deep);
        LibraryBrowser browser = (LibraryBrowser) content;
        assert Debug.check(this.getPanelCount() == browser.getPanelCount());
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            LibraryPanel oldPanel = browser.findChildByKey(panel.getLabel());
            if (oldPanel != null && oldPanel.getClass() == panel.getClass()) {
                panel.copyStateFrom((BrowserPanel) oldPanel);
            }
        }

        LibraryPanel oldPrimary = browser.getPrimaryPanel();
        // Matches by label, because the other browser's panel objects are not this browser's own
        // panels.
        LibraryPanel newPrimary = oldPrimary != null ? this.findChildByKey(oldPrimary.getLabel()) : null;
        this.setSortKey(browser.sortKey);
        this.setPrimaryPanel(newPrimary);
        if (deep) {
            this.restoreFrom((ContentRef) browser);
        } else {
            this.resetState();
        }

    }

    @Override
    public void restoreFrom(ContentRef params) {
        // params must be a LibraryBrowser; the selection is read before resetState clears this
        // browser's own selection.
        LibraryItem newSelection = ((LibraryBrowser) params).selectedItem;
        this.resetState();
        if (newSelection != null) {
            int index = this.history.indexOf(newSelection);
            // The equal entry already in this browser's history is selected, so the selection is
            // an object the history holds. Otherwise the item is only focused, with no pending
            // item.
            if (index >= 0) {
                this.selectItem((LibraryItem) this.history.get(index));
            } else {
                this.setPendingItem((ItemRef) null);
                this.setFocused(newSelection);
            }
        }

        this.setPath(params.getPath());
        this.setMetadata(params.getMetadata());
    }

    @Override
    public void addPanel(LibraryPanel panel, int index) {
        // Labels must be unique, because findChildByKey and copyFrom return the first panel with a
        // label.
        assert Debug.check(this.findChildByKey(panel.getLabel()) == null);
        super.addPanel(panel, index);
    }

    /**
     * Linear scan in panel order that returns the first panel whose label equals key, or null when
     * none does, including when key is null.
     */
    public LibraryPanel findChildByKey(String key) {
        Iterator iterator = this.getPanels().iterator();

        LibraryPanel panel;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            panel = (LibraryPanel) iterator.next();
        } while (!panel.getLabel().equals(key));

        return panel;
    }

    /**
     * Returns null in this class; a subclass can override it. getTransportModel returns this
     * value.
     */
    public MixerState getMixerState() {
        return null;
    }

    /**
     * Returns null in this class; a subclass can override it. getSortModel returns this value.
     */
    public ListState getListState() {
        return null;
    }

    /**
     * Returns null in this class; a subclass can override it. getSearchModel returns this value.
     */
    public LayoutState getLayoutState() {
        return null;
    }

    /**
     * Returns null in this class; a subclass can override it. getPanelLayout returns this value.
     */
    public ViewState getViewState() {
        return null;
    }

    /**
     * Returns null in this class; a subclass can override it. getViewModel returns this value.
     */
    public ToolState getToolState() {
        return null;
    }

    /**
     * The host decides which file kinds this browser handles; showFile asserts the file's kind is
     * one of them.
     */
    public boolean supports(FileKinds kind) {
        return this.openContext().supports(kind);
    }

    @Override
    protected LocationTreeBuilder createLocationTreeBuilder() {
        return LocationTreeBuilder.create(this);
    }

    @Override
    protected ViewBuilder createViewBuilder() {
        return ViewBuilder.create(this);
    }

    /**
     * Calls refresh on each panel right away, unlike updatePanels, which also schedules a deferred
     * reload.
     */
    @Override
    public void refreshPanels() {
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            panel.refresh();
        }

    }

    @Override
    public Filter getLoadFilter() {
        // Must run on the main thread. The result is the browser filter ANDed with every panel's
        // filter, without the demo-content condition.
        assert Debug.check(Threads.isMainThread());
        Filter inner = this.combinedFilter();
        return AndComposite.combineAll(this.filter, inner);
    }

    public final Filter getCurrentFilter() {
        // Unlike getLoadFilter, this ANDs in getActiveFilter, so the demo-content condition is
        // included when the host supports it.
        assert Debug.check(Threads.isMainThread());
        Filter panelFilter = this.combinedFilter();
        return AndComposite.combineAll(panelFilter, this.getActiveFilter());
    }

    public Filter getActiveFilter() {
        Filter result = this.filter;
        // The demo-content condition (toggle EQUALS demoValue) is added only when the host
        // supports the toggle; otherwise the result is the browser filter alone.
        if (this.hasFilter()) {
            result = AndComposite.combineAll(result, DemoContentToggle.getInstance().createFilter(CompareOp.EQUALS, this.demoValue));
        }

        return result;
    }

    public boolean hasFilter() {
        // True when the host's context supports the demo-content toggle; getActiveFilter and
        // onRefreshChanged depend on this.
        return this.openContext().supports(DemoContentToggle.getInstance());
    }

    @Override
    protected void onRefreshChanged(boolean refresh) {
        super.onRefreshChanged(refresh);
        // A refresh change affects the demo-content condition only where it applies, so panels
        // reload only then.
        if (this.hasFilter()) {
            this.updatePanels();
        }

    }

    /**
     * Null panel filters are skipped. For example, panels with filters A, null and B give AND(A,
     * B). With no non-null filter, the result is Filters.empty() rather than an empty AND.
     */
    public Filter combinedFilter() {
        List filters = new ArrayList(this.getPanelCount());
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            Filter panelFilter = panel.getFilter();
            if (panelFilter != null) {
                filters.add(panelFilter);
            }
        }

        if (filters.isEmpty()) {
            return Filters.empty();
        } else {
            return AndComposite.combineAll((Collection) filters);
        }
    }

    /**
     * Entry i is panel i's filter, so this array stays aligned with the panels. Unlike
     * combinedFilter, nulls are not dropped here; the assertion only checks for them.
     */
    public Filter[] getPanelFilters() {
        assert Debug.check(Threads.isMainThread());
        int count = this.getPanelCount();
        Filter[] filters = new Filter[count];

        for (int i = 0; i < count; ++i) {
            filters[i] = this.getPanel(i).getFilter();
            assert Debug.check(filters[i] != null);
        }

        return filters;
    }

    public ItemList getItemList() {
        assert Debug.check(Threads.isMainThread());
        MatchCounterHost counter = this.getContext();
        // The item list is the callback list of the context that the host supplies.
        return counter.getCallbackList();
    }

    /**
     * Each added panel adds one open, which onPanelRemoved's close balances. The browser stays
     * registered while any panel remains. The new panel takes the same active state as the others
     * and a refresh is scheduled.
     */
    final void onPanelAdded(LibraryPanel panel) {
        assert Debug.check(this.indexOfPanel((BrowserPanel) panel) >= 0);
        assert Debug.check(Threads.isMainThread());
        if (this.deferring) {
            panel.activate();
        } else {
            panel.deactivate();
        }

        this.open();
        this.scheduleRefresh();
    }

    /**
     * Balances the open that onPanelAdded made for this panel; the last close ends the session.
     */
    void onPanelRemoved(LibraryPanel panel) {
        assert Debug.check(this.indexOfPanel((BrowserPanel) panel) >= 0);
        assert Debug.check(Threads.isMainThread());
        this.close();
    }

    final void onPanelRefresh(LibraryPanel panel) {
        assert Debug.check(this.indexOfPanel((BrowserPanel) panel) >= 0);
        assert Debug.check(Threads.isMainThread());
        // Each panel refresh opens a change nesting level; onPanelUpdated must close it, or isBusy
        // stays true.
        this.beginChange();
    }

    final void onPanelUpdated(LibraryPanel panel) {
        assert Debug.check(this.indexOfPanel((BrowserPanel) panel) >= 0);
        assert Debug.check(Threads.isMainThread());
        this.endChange();
    }

    /**
     * Only the first open registers with the context holder and runs onFirstOpen; nested opens
     * only raise the count. projectManager must already be set.
     */
    @Override
    public final void open() {
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(this.openDepth >= 0);
        ++this.openDepth;
        if (this.openDepth == 1) {
            this.projectManager.getContextHolder().register(this);
            this.onFirstOpen();
        }

        assert Debug.check(this.isOpen());
    }

    @Override
    public final void close() {
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(this.openDepth > 0);
        --this.openDepth;
        if (this.openDepth == 0) {
            this.closeSession();
            this.projectManager.getContextHolder().unregister(this);
        }

    }

    /**
     * Main thread only; true while at least one open is not yet matched by a close.
     */
    public final boolean isOpen() {
        assert Debug.check(Threads.isMainThread());
        return this.openDepth > 0;
    }

    protected void onFirstOpen() {
        // A selection whose source location is no longer listed is cleared before the root file is
        // shown.
        if (this.selectedItem != null && !this.listItems().contains(this.selectedItem.getSource())) {
            this.clearSelection();
        }

        // Shows the root file only when nothing is selected; then reloads panels.
        this.loadCurrentFile();
        this.updatePanels();
    }

    /**
     * Trims the history to the anchor item alone, or empties it when there is no anchor. For
     * example, with history [a, b, c, d] and anchor c at index 2, the tail [d] goes first, giving
     * [a, b, c]. Then [a, b] goes, giving [c]. Removing the tail first keeps index 2 valid for the
     * second removal.
     */
    protected void closeSession() {
        assert Debug.check(!this.isOpen());
        assert Debug.check(Threads.isMainThread());
        this.reloadPending = false;
        if (this.anchorItem == null) {
            this.history.clear();
        } else {
            int index = this.history.indexOf(this.anchorItem);
            assert Debug.check(index >= 0);
            // Even with assertions off, an anchor missing from the history empties the history
            // instead of trimming at a negative index.
            if (index < 0) {
                this.history.clear();
            } else {
                if (index < this.history.size() - 1) {
                    this.history.subList(index + 1, this.history.size()).clear();
                }

                this.history.subList(0, index).clear();
                assert Debug.check(this.history.size() == 1);
                assert Debug.check(this.history.get(0) == this.anchorItem);
            }
        }

    }

    @Override
    public final void beginChange() {
        assert Debug.check(this.changeDepth >= 0);
        assert Debug.check(this.openDepth > 0);
        assert Debug.check(Threads.isMainThread());
        ++this.changeDepth;
        if (this.changeDepth == 1) {
            this.onFirstChange();
        }

    }

    /**
     * Hook run when the outermost change begins; a subclass can override it, and this class does
     * nothing here.
     */
    protected void onFirstChange() {
        assert Debug.check(this.changeDepth == 1);
        assert Debug.check(this.openDepth > 0);
        assert Debug.check(Threads.isMainThread());
    }

    @Override
    public final void endChange() {
        assert Debug.check(this.changeDepth > 0);
        assert Debug.check(this.openDepth > 0);
        assert Debug.check(Threads.isMainThread());
        --this.changeDepth;
        if (this.changeDepth == 0) {
            this.onLastChangeEnd();
        }

    }

    /**
     * Hook run when the outermost change ends; a subclass can override it, and this class does
     * nothing here.
     */
    protected void onLastChangeEnd() {
        assert Debug.check(this.changeDepth == 0);
        assert Debug.check(this.openDepth > 0);
        assert Debug.check(Threads.isMainThread());
    }

    public boolean isBusy() {
        return this.changeDepth > 0;
    }

    @Override
    public ProjectManager getProjectManager() {
        return this.projectManager;
    }

    protected void onLocationChanged(LibraryLocationIndex location, boolean position) {
        assert Debug.check(Threads.isMainThread());
        // Panels reload only for a location this browser's item list contains.
        if (this.containsLocation(location)) {
            this.updatePanels();
        }

    }

    /**
     * Only panels that are already active are touched. Each is activated while a load is deferring
     * and deactivated otherwise, then one debounced refresh is scheduled.
     */
    @Override
    public final void updatePanels() {
        assert Debug.check(Threads.isMainThread());
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            if (panel.isActive()) {
                if (this.deferring) {
                    panel.activate();
                } else {
                    panel.deactivate();
                }
            }
        }

        this.scheduleRefresh();
    }

    /**
     * Inactive panels and the given panel are left as they are; the other active panels are
     * activated or deactivated according to deferring. After scheduling a refresh, the state, if
     * present, is notified.
     */
    protected void setActivePanel(LibraryPanel active) {
        assert Debug.check(active != null);
        assert Debug.check(active.getOwner() == this);
        assert Debug.check(Threads.isMainThread());
        // The filter check runs only when assertions are enabled, because it sits inside the
        // assert.
        assert Debug.check(this.registerFilter(active.getFilter()));
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel current = (LibraryPanel) iterator.next();
            if (current != active && current.isActive()) {
                if (this.deferring) {
                    current.activate();
                } else {
                    current.deactivate();
                }
            }
        }

        this.scheduleRefresh();
        if (this.state != null) {
            this.state.notifyChanged();
        }

    }

    /**
     * Resolves the filter's text form through the context. It checks that the same filter comes
     * back and that resolution counted nothing. It returns true so that it can be used inside an
     * assert.
     */
    private boolean registerFilter(Filter filter) {
        MatchCounter counter = new MatchCounter();
        String uniqueId = filter.toString();
        Filter result = this.getContext().resolveFilter(uniqueId, counter);
        assert Debug.check(counter.getCount() == 0);
        assert Debug.check(result != null);
        assert Debug.check(result.equals(filter));
        return true;
    }

    void refreshPanel(LibraryPanel panel) {
        // Only an active panel may be refreshed.
        assert Debug.check(panel.isActive());
        if (this.deferring) {
            panel.activate();
        } else {
            panel.deactivate();
        }

        this.scheduleRefresh();
    }

    /**
     * Every call goes through the one delayed task, created with a delay of 100 on first use. The
     * refresh runs later on the task, not inside the caller.
     */
    private void scheduleRefresh() {
        assert Debug.check(Threads.isMainThread());
        if (this.updateTask == null) {
            this.updateTask = Threads.createTask(100);
        }

        this.updateTask.schedule(new ScheduledRefresh(this));
    }

    private final void refreshDeferred() {
        assert Debug.check(Threads.isMainThread());
        // A closed browser ignores the refresh.
        if (this.isOpen()) {
            // While a load is in flight, the request is only recorded, and finishDeferred starts
            // it afterwards.
            if (!this.deferring) {
                assert Debug.check(!this.reloadPending);
                int active = 0;

                for (int i = 0; i < this.getPanelCount(); ++i) {
                    LibraryPanel panel = this.getPanel(i);
                    // Counts only panels that are both active and not empty; with none, there is
                    // nothing to load.
                    if (panel.isActive() && !panel.isEmpty()) {
                        ++active;
                    }
                }

                if (active == 0) {
                    // No load is needed, so the current total is saved straight away.
                    this.saveState(this.totalItems);
                } else {
                    // The flag is set before launchLoad, whose assertion requires it; it stays set
                    // until finishDeferred.
                    this.deferring = true;
                    this.launchLoad();
                }
            } else {
                this.reloadPending = true;
            }
        }

    }

    /**
     * Takes the item list, the active filter and the per-panel filters on the main thread. It
     * hands the main filter to every panel, then posts a LoadRequest carrying these values through
     * the project manager.
     */
    private void launchLoad() {
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(this.deferring);
        ProjectManager projectManager = this.getProjectManager();
        if (projectManager != null) {
            ItemList list = this.getItemList();
            Filter mainFilter = this.getActiveFilter();
            Filter[] panelFilters = this.getPanelFilters();
            Iterator iterator = this.getPanels().iterator();

            while (iterator.hasNext()) {
                LibraryPanel panel = (LibraryPanel) iterator.next();
                panel.setFilter(mainFilter);
            }

            projectManager.postToMainThread(new LoadRequest(this, this, projectManager, list, mainFilter, panelFilters));
        }
    }

    /**
     * Runs every item through a BulkResult built from the panel filters. It returns -1 when the
     * result is invalid and the result's total otherwise, so count only ever holds that total.
     */
    protected long countItems(ProjectManager projectManager, ItemList list, Filter filter, Filter[] panelFilters) {
        assert Debug.check(projectManager.isMainThread());
        long count = 0L;
        BulkResult result = new BulkResult(this, panelFilters);
        list.processWith(filter, result);
        if (!result.isValid()) {
            return -1L;
        } else {
            count += result.getTotal();
            return count;
        }
    }

    /**
     * The count must not be negative, so a -1 from countItems must not reach here. Panels reload
     * their file and the state and count are recorded only while the browser is open. Panels
     * always finish loading, and finishDeferred always ends the deferral, even when the browser
     * was closed in the meantime.
     */
    protected void onLoadComplete(long count) {
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(count >= 0L);
        if (this.isOpen()) {
            Iterator iterator = this.getPanels().iterator();

            while (iterator.hasNext()) {
                LibraryPanel panel = (LibraryPanel) iterator.next();
                panel.loadCurrentFile();
            }

            this.saveState(count);
            this.recordCount(count);
        }

        Iterator panelIterator = this.getPanels().iterator();

        while (panelIterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) panelIterator.next();
            panel.finishLoad();
        }

        this.finishDeferred();
    }

    /**
     * items must be sorted by LibraryItem.SORT_ORDER. It merges the new page into what the browser
     * holds. The anchor and selected item replace their equal entries in items, so the same
     * objects survive the reload. Current items missing from the new page are removed. The history
     * is refreshed, and the selection is re-applied from the history.
     */
    protected final void loadItems(List items, ItemLoader source) {
        assert Debug.check(items != null);
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(source != null);
        assert Debug.check(!this.resortNeeded);
        // The loader applies its results to the browser before any merging.
        source.apply(this);
        Comparator order = LibraryItem.SORT_ORDER;
        assert Debug.check(LaneListUtils.isSorted(items, order));
        boolean anchorRemoved = false;
        // The anchor is always the selected item. If the new page no longer holds it, the pending
        // item is cleared and the selection step below is skipped.
        if (this.anchorItem != null) {
            assert Debug.check(this.selectedItem == this.anchorItem);
            if (this.updateItem(this.anchorItem, items) < 0) {
                this.setPendingItem((ItemRef) null);
                anchorRemoved = true;
            }
        }

        int selectedIndex = -1;
        // The selection is merged only when there is no anchor and the anchor was not just
        // dropped. selectedIndex keeps its position in the new page.
        if (this.selectedItem != null && this.anchorItem == null && !anchorRemoved) {
            selectedIndex = this.updateItem(this.selectedItem, items);
            if (selectedIndex >= 0) {
                assert Debug.check(order.compare(items.get(selectedIndex), this.selectedItem) == 0);
                assert Debug.check(((LibraryItem) items.get(selectedIndex)).getClass() == this.selectedItem.getClass());
                this.updateSelectionState();
            }

            assert Debug.check(this.selectedItem != null);
        }

        int i;
        LibraryItem key;
        if (this.items != null) {
            i = 0;

            // The anchor is always kept. When an item is removed, i stays the same, because the
            // next item is expected at the same index.
            while (i < this.items.size()) {
                key = (LibraryItem) this.items.get(i);
                assert Debug.check(key != null);
                if (key == this.anchorItem) {
                    ++i;
                } else if (this.updateItem(key, items) < 0) {
                    this.removeItemAt(key, i);
                } else {
                    ++i;
                }
            }
        }

        // history.refresh reports whether the history changed; only then is a refresh scheduled,
        // with resortNeeded telling it whether an order change came from updateFrom.
        boolean historyChanged = this.history.refresh(items);

        if (selectedIndex >= 0) {
            assert Debug.check(this.anchorItem == null);
            assert Debug.check(this.selectedItem != null);
            // selectedIndex was found in items but is read from the history after
            // history.refresh(items).
            key = (LibraryItem) this.history.get(selectedIndex);
            assert Debug.check(key != null);
            assert Debug.check(order.compare(this.history.get(selectedIndex), key) == 0);
            // selecting suppresses the state rebuild and delayed selection update in
            // onItemSelectedChanged, since this only re-selects the same item.
            this.selecting = true;
            this.selectItem(key);
            this.selecting = false;
        }

        if (historyChanged) {
            this.scheduleRefreshIfNeeded(this.resortNeeded);
        }

        this.resortNeeded = false;
    }

    /**
     * Finds the entry in list equal to item under SORT_ORDER, trying each rank. It puts item
     * itself in that slot, so the browser's own instance replaces the freshly loaded copy.
     * updateFrom then copies the new data into it, and a true return marks that a re-sort is
     * needed. It returns the slot index, or -1 when there is no match.
     */
    private int updateItem(LibraryItem item, List list) {
        assert Debug.check(LaneListUtils.isSorted(list, LibraryItem.SORT_ORDER));
        int index = binarySearchItem(item, list);
        if (index >= 0) {
            LibraryItem existing = (LibraryItem) list.get(index);
            assert Debug.check(LibraryItem.SORT_ORDER.compare(item, existing) == 0);
            assert Debug.check(existing.getClass() == item.getClass());
            list.set(index, item);
            if (item.updateFrom(existing)) {
                this.resortNeeded = true;
            }

            assert Debug.check(list.contains(item));
            assert Debug.check(!list.contains(existing));
            assert Debug.check(item.getRank() == existing.getRank());
        }

        assert Debug.check(LaneListUtils.isSorted(list, LibraryItem.SORT_ORDER));
        return index;
    }

    // Tries every rank between the first and last entry; the item keeps the matching rank.
    private static int binarySearchItem(LibraryItem item, List list) {
        assert Debug.check(item != null);
        // An empty list returns -1 without changing the item's rank.
        int size = list.size();
        if (size == 0) {
            return -1;
        } else {
            int originalRank = item.getRank();
            int topRank = ((LibraryItem) list.get(0)).getRank();
            int bottomRank = ((LibraryItem) list.get(size - 1)).getRank();

            // Counts down from the first entry's rank to the last's. For example, with ranks 5
            // first and 3 last, it tries 5, 4 and 3. On a hit the item keeps that rank; on a miss
            // its original rank is put back.
            for (int currentRank = topRank; currentRank >= bottomRank; --currentRank) {
                item.setRank(currentRank);
                int index = Collections.binarySearch(list, item, LibraryItem.SORT_ORDER);
                if (index >= 0) {
                    return index;
                }
            }

            item.setRank(originalRank);
            return -1;
        }
    }

    @Override
    protected void updateTotals(long count) {
        super.updateTotals(count);
        // Pages hold 10000 items; a partial last page counts as a page.
        long pageCount = this.totalItems / 10000L;
        // For example, 25000 items give 2 full pages plus a partial one, so 3 pages. 0 items give
        // 0 pages and no results.
        if (this.totalItems % 10000L != 0L) {
            ++pageCount;
        }

        this.setPageCount(pageCount);
        // The label shows the exact count up to 99, then "99+".
        this.setCountLabel(this.formatCount(this.totalItems));
        this.setHasResults(this.totalItems > 0L);
    }

    /**
     * For example, 42 becomes "42", 99 stays "99" and 100 becomes "99+".
     */
    private String formatCount(long count) {
        return count > 99L ? "99+" : String.valueOf(count);
    }

    @Override
    protected void updatePaging(long position) {
        super.updatePaging(position);
        // Paging controls are enabled only when there is more than one page.
        this.setPagingEnabled(this.totalCount > 1L);
    }

    private void finishDeferred() {
        assert Debug.check(this.deferring);
        assert Debug.check(Threads.isMainThread());
        // The flag is cleared first. If a reload was requested meanwhile, it is set again at once,
        // every panel reloads, and a new load starts, so requests made during a load lead to
        // exactly one follow-up load.
        this.deferring = false;
        if (this.reloadPending) {
            assert Debug.check(this.isOpen());
            this.reloadPending = false;
            this.deferring = true;
            Iterator iterator = this.getPanels().iterator();

            while (iterator.hasNext()) {
                LibraryPanel panel = (LibraryPanel) iterator.next();
                panel.reloadPanel();
            }

            this.launchLoad();
        }

    }

    protected boolean containsLocation(LibraryLocationIndex location) {
        // True when the browser's item list contains the location.
        ItemList items = this.getItemList();
        return items.contains(location);
    }

    protected void onAdded(PackageLocation location) {
        // The specific location types all pass to the LibraryLocation overloads, so a subclass can
        // override either the specific or the general handler.
        this.onAdded((LibraryLocation) location);
    }

    protected void onRemoved(PackageLocation location) {
        this.onRemoved((LibraryLocation) location);
    }

    protected void onAdded(UserFolderLocation location) {
        this.onAdded((LibraryLocation) location);
    }

    protected void onRemoved(UserFolderLocation location) {
        this.onRemoved((LibraryLocation) location);
    }

    protected void onAdded(ExternalFolderLocation location) {
        this.onAdded((LibraryLocation) location);
    }

    protected void onRemoved(ExternalFolderLocation location) {
        this.onRemoved((LibraryLocation) location);
    }

    /**
     * A new location can hold the root file, so panels reload and the root file is shown again if
     * nothing is selected.
     */
    protected void onAdded(LibraryLocation location) {
        this.updatePanels();
        this.loadCurrentFile();
    }

    /**
     * Panels reload and the history drops the location's items. The selection is cleared only when
     * its source is this very location object.
     */
    protected void onRemoved(LibraryLocation location) {
        this.updatePanels();
        this.history().onRemoved(location);
        if (this.selectedItem != null && this.selectedItem.getSource() == location) {
            this.clearSelection();
        }

    }

    /**
     * Clears the pending item, focus and pending state. The state is rebuilt from the root source
     * when there is one; otherwise the state is left unchanged.
     */
    private void clearSelection() {
        this.setPendingItem((ItemRef) null);
        this.setFocused((ItemRef) null);
        this.setPendingState((ItemRef) null);
        if (this.rootSource != null) {
            this.setState((StateBase) BrowserState.create(this, this.rootSource));
        }

    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        // Before a project manager is set, the title changes without scheduling a TitleTask;
        // afterwards each change schedules one on the lazily created task with a delay of 100.
        if (this.projectManager != null) {
            if (this.refreshTask == null) {
                this.refreshTask = Threads.createTask(100);
            }

            this.refreshTask.schedule(new TitleTask(this));
        }

    }

    /**
     * theFilter must not be null, since equals is called on it. An equal filter causes no update.
     */
    protected void setFilter(Filter theFilter) {
        if (!theFilter.equals(this.filter)) {
            this.filter = theFilter;
            this.onFilterChanged(theFilter);
        }

    }

    protected void onFilterChanged(Filter filter) {
        assert Debug.check(Threads.isMainThread());
        this.updatePanels();
        // The filter counts as active unless it is the same instance that Filters.empty() returns;
        // the check is by reference, not by equality.
        this.setFilterActive(filter != Filters.empty());
    }

    /**
     * Posts a StateSaveTask with the item list, current filter, browser filter and count. Its
     * position key is the anchor's key, else the state's name, else an empty string, in that
     * order.
     */
    protected final void saveState(long count) {
        assert Debug.check(Threads.isMainThread());
        ItemList items = this.getItemList();
        Filter currentFilter = this.getCurrentFilter();
        ProjectManager projectManager = this.getProjectManager();
        String select;
        if (this.anchorItem != null) {
            select = this.anchorItem.getKey();
        } else if (this.state != null) {
            select = this.state.getName();
        } else {
            select = "";
        }

        Filter activeFilter = this.filter;
        projectManager.postToMainThread(new StateSaveTask(this, this, projectManager, items, currentFilter, activeFilter, count, select));
    }

    /**
     * Supplies the host that decides which items the browser lists, which file kinds it supports,
     * its parent and its context.
     */
    protected abstract LibraryHost openContext();

    /**
     * The context is taken from the host for this browser's project manager.
     */
    public MatchCounterHost getContext() {
        LibraryHost host = this.openContext();
        return host.getContext(this.getProjectManager());
    }

    public HistoryList getHistory() {
        return this.history;
    }

    // Runs off the main thread; loads at most 10000 items per page.
    private void buildList(HistoryList history, ProjectManager projectManager, ItemList items, Filter filter, Filter initialFilter, long count, String position) {
        // Needs the project manager's thread but not the main thread. Results reach loadItems,
        // which needs the main thread, through Threads.post.
        assert Debug.check(projectManager.isMainThread());
        assert Debug.check(!Threads.isMainThread());
        // A count from 1 to 10000 fits one page, so everything is collected sorted and shown as
        // page 1. A count of 0 or above 10000 goes to the branches below.
        if (count <= 10000L && count != 0L) {
            // The cast is exact because count is at most 10000 here.
            List currentItems = new ArrayList((int) count);
            SortedItemList sorted = new SortedItemList(currentItems, initialFilter);
            items.processWithLimit(filter, 10000, sorted);
            assert Debug.check(LaneListUtils.isSorted(currentItems, LibraryItem.SORT_ORDER));
            Threads.post(() -> {
                this.loadItems(currentItems, sorted.getSource());
                this.setPosition(1L);
            });
        } else if (!position.isEmpty()) {
            long greaterCount = this.countMatches(position, initialFilter, items, filter);
            assert Debug.check(greaterCount >= 0L);
            long page = greaterCount / 10000L;
            long greaterLimit = page * 10000L;
            assert Debug.check(greaterLimit <= greaterCount);
            int offset = (int) (greaterCount - greaterLimit);
            assert Debug.check(offset >= 0 && offset <= 10000);
            int bottomLimit = 10000 - offset;
            TopNCollector collector = new TopNCollector(position, offset, bottomLimit, initialFilter);
            items.processWith(filter, collector);
            List currentItems = collector.getItems();
            assert Debug.check(LaneListUtils.isSorted(currentItems, LibraryItem.SORT_ORDER));
            Threads.post(() -> {
                this.loadItems(currentItems, collector.getSource());
                this.setPosition(page + 1L);
            });
        } else {
            // Without a position key, the first 10000 matches in order are loaded as page 1.
            ItemCollector lastCollector = new ItemCollector(initialFilter, 10000);
            items.processWith(filter, lastCollector);
            List currentItems = lastCollector.getItems();
            assert Debug.check(LaneListUtils.isSorted(currentItems, LibraryItem.SORT_ORDER));
            Threads.post(() -> {
                this.loadItems(currentItems, lastCollector.getSource());
                this.setPosition(1L);
            });
        }

    }

    /**
     * Runs every item through a GreaterCountVisitor for the key and returns how many it counted,
     * which buildList turns into a page number.
     */
    private long countMatches(String uniqueId, Filter filter, ItemList list, Filter mainFilter) {
        GreaterCountVisitor visitor = new GreaterCountVisitor(uniqueId, filter);
        list.processWith(mainFilter, visitor);
        return visitor.getGreaterCount();
    }

    /**
     * With no anchor, or an anchor missing from the history, the first history item is chosen.
     * Otherwise the item after the anchor is chosen. At the end of the page, if more pages remain,
     * the next page is loaded instead and loadForward selects its first item.
     */
    @Override
    public void selectNext() {
        LibraryItem next = null;
        MessageList hv = this.getHistory();
        int index;
        if (this.anchorItem == null) {
            if (hv.getItemCount() > 0) {
                next = (LibraryItem) hv.getItem(0);
            }
        } else {
            index = hv.findIndex(this.anchorItem);
            if (index < 0) {
                if (hv.getItemCount() > 0) {
                    next = (LibraryItem) hv.getItem(0);
                }
            } else if (index + 1 < hv.getItemCount()) {
                next = (LibraryItem) hv.getItem(index + 1);
            } else if (this.currentPosition < this.totalCount) {
                this.loadForward(true);
                return;
            }
        }

        if (next != null) {
            this.selectItem(next);
        }

    }

    /**
     * item must be in the history (asserted) and not null. updateSelectionState runs between
     * setting the pending item and changing the selected item.
     */
    public void selectItem(ItemRef item) {
        assert Debug.check(item != null);
        assert Debug.check(this.history.indexOf(item) >= 0);
        this.setPendingItem(item);
        this.updateSelectionState();
        if (item != null) {
            this.setSelectedItem((LibraryItem) item);
        }

    }

    /**
     * Loads the next page without changing the selection.
     */
    public void goForward() {
        this.loadForward(false);
    }

    private void loadForward(boolean navigation) {
        assert Debug.check(Threads.isMainThread());
        // Does nothing on the last page or with an empty history. The last history item is the
        // anchor the next page starts after, and the current position is sent so the result can
        // move one page on.
        if (this.currentPosition < this.totalCount && this.getHistory().getItemCount() > 0) {
            assert Debug.check(this.currentPosition < this.totalCount);
            HistoryList history = this.getHistory();
            LibraryItem anchor = (LibraryItem) history.getItem(history.getItemCount() - 1);
            ProjectManager projectManager = this.getProjectManager();
            ItemList items = this.getItemList();
            Filter filter = this.getCurrentFilter();
            long position = this.currentPosition;
            projectManager.postToMainThread(new ForwardLoadTask(this, this, history, projectManager, items, filter, anchor, position, navigation));
        }

    }

    /**
     * Collects up to 10000 items that come after the anchor, with the browser filter applied
     * inside the collector. It posts them to loadItems and moves the position forward by one. When
     * asked, it selects the first history entry, which is the first item of the new page.
     */
    private void buildForward(HistoryList history, ProjectManager project, ItemList list, Filter filter, LibraryItem anchor, long position, boolean select) {
        assert Debug.check(project.isMainThread());
        PageCollector collector = new PageCollector(anchor, 10000, this.filter);
        list.processWith(filter, collector);
        List currentItems = collector.getItems();
        Threads.post(() -> {
            this.loadItems(currentItems, collector.getSource());
            this.setPosition(position + 1L);
            if (select && history.getItemCount() > 0) {
                this.setPendingItem((ItemRef) history.getItem(0));
            }

        });
    }

    /**
     * Mirrors selectNext. With no usable anchor, the last history item is chosen. At the first
     * item of the page, the previous page is loaded, and loadBackward selects its last item. On
     * page 1 nothing changes.
     */
    @Override
    public void selectPrevious() {
        LibraryItem selection = null;
        MessageList hv = this.getHistory();
        int index;
        if (this.anchorItem == null) {
            if (hv.getItemCount() > 0) {
                selection = (LibraryItem) hv.getItem(hv.getItemCount() - 1);
            }
        } else {
            index = hv.findIndex(this.anchorItem);
            if (index < 0) {
                if (hv.getItemCount() > 0) {
                    selection = (LibraryItem) hv.getItem(hv.getItemCount() - 1);
                }
            } else if (index - 1 >= 0) {
                selection = (LibraryItem) hv.getItem(index - 1);
            } else if (this.currentPosition > 1L) {
                this.loadBackward(true);
            }
        }

        if (selection != null) {
            this.selectItem(selection);
        }

    }

    public void goBack() {
        this.loadBackward(false);
    }

    /**
     * Does nothing on page 1 or with an empty history. The first history item is the anchor the
     * previous page ends before.
     */
    private void loadBackward(boolean select) {
        assert Debug.check(Threads.isMainThread());
        if (this.currentPosition > 1L && this.getHistory().getItemCount() > 0) {
            assert Debug.check(this.currentPosition > 1L);
            HistoryList list = this.getHistory();
            LibraryItem anchor = (LibraryItem) list.getItem(0);
            ProjectManager projectManager = this.getProjectManager();
            ItemList items = this.getItemList();
            Filter filter = this.getCurrentFilter();
            long position = this.currentPosition;
            projectManager.postToMainThread(new BackwardLoadTask(this, this, list, projectManager, items, filter, anchor, position, select));
        }

    }

    /**
     * Collects up to 10000 items before the anchor and posts them to loadItems, moving the
     * position back by one. When asked, it selects the last history entry, the item just before
     * the previous anchor.
     */
    final void buildBackward(HistoryList history, ProjectManager project, ItemList items, Filter filter, LibraryItem anchor, long position, boolean select) {
        assert Debug.check(project.isMainThread());
        BackwardPageCollector collector = new BackwardPageCollector(anchor, 10000, this.filter);
        items.processWith(filter, collector);
        List currentItems = collector.getItems();
        Threads.post(() -> {
            this.loadItems(currentItems, collector.getSource());
            this.setPosition(position - 1L);
            if (select && history.getItemCount() > 0) {
                this.setPendingItem((ItemRef) history.getItem(history.getItemCount() - 1));
            }

        });
    }

    /**
     * Does nothing in this browser.
     */
    @Override
    public void onFileChanged() {
    }

    /**
     * Does nothing in this browser.
     */
    @Override
    public void onStateReset() {
    }

    private void loadCurrentFile() {
        // The root file is shown only when no item is selected, so an existing selection is not
        // replaced.
        if (this.rootSource != null && this.selectedItem == null) {
            this.showFile(this.rootSource.getLocation(), this.rootSource);
        }

    }

    /**
     * Needs the main thread, a supported file kind and no showFile already running. Every panel is
     * given the file first. If the history holds an equal item, that entry is selected; an item
     * that is not in the history is only focused. The state comes from the selected item updated
     * with the metadata, or from the metadata alone.
     */
    public void showFile(LocalFileLocation location, ContentMetadata metadata) {
        assert Debug.check(location != null);
        assert Debug.check(metadata != null);
        assert Debug.check(Threads.isMainThread());
        assert Debug.check(this.supports(location.getKind()));
        assert Debug.check(!this.loadingFile);
        // Stays true until the end of this method; onItemSelectedChanged and onItemUpdated do
        // nothing while it is set.
        this.loadingFile = true;
        Iterator iterator = this.getPanels().iterator();

        LibraryItem result;
        int index;
        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            panel.setFile(location, metadata);
        }

        result = this.findItemFor(location, metadata);
        if (result != null) {
            index = this.history.indexOf(result);
            if (index >= 0) {
                this.selectItem((LibraryItem) this.history.get(index));
            } else {
                this.setPendingItem((ItemRef) null);
                this.updateSelectionState();
                this.setFocused(result);
            }
        } else {
            this.updateSelectionState();
            this.setPendingItem((ItemRef) null);
            this.setFocused((ItemRef) null);
        }

        this.setPath(location.toString());
        this.setMetadata((MetadataBase) metadata);
        BrowserState selection;
        if (this.selectedItem != null) {
            selection = BrowserState.create(this, this.selectedItem);
            selection.update(metadata, true);
        } else {
            selection = BrowserState.create(this, metadata);
        }

        assert Debug.check(selection != null);
        this.setState((StateBase) selection);
        this.loadingFile = false;
    }

    /**
     * The first listed location that matches the file wins. The relative path is taken from the
     * file's parent directory. The metadata type picks the item class: the first matching
     * instanceof branch builds it. It returns null when no location matches or no branch produces
     * an item.
     */
    private LibraryItem findItemFor(LocalFileLocation file, ContentMetadata metadata) {
        assert Debug.check(this.projectManager != null);
        LibraryLocation location = null;
        String relativePath = null;
        String displayName = null;
        String subPath = null;
        File theFile = file.getFile();

        Iterator iterator = this.listItems().iterator();
        while (iterator.hasNext()) {
            LibraryLocation current = (LibraryLocation) iterator.next();
            if (!current.matchesFile(theFile)) {
                continue;
            }

            location = current;
            relativePath = current.getRelativePath(theFile.getParentFile());
            if (file.hasSubPath()) {
                subPath = file.getSubPath();
            }

            displayName = file.getDisplayName();
            break;
        }

        if (location == null) {
            return null;
        } else {
            assert Debug.check(location != null);
            assert Debug.check(relativePath != null);
            assert Debug.check(displayName != null && !displayName.isEmpty());
            Object result;
            // A device metadata whose device is none of the three handled kinds falls through to
            // the checks below.
            if (metadata instanceof DeviceMetadata) {
                DeviceMetadata dme = (DeviceMetadata) metadata;
                DeviceKind kind = DeviceIcons.toDeviceKind(dme.getKind());
                DeviceRef device = dme.getDevice();
                String presetName = dme.getPresetName();
                if (device instanceof PluginDevice) {
                    return PluginDeviceItem.create(location, relativePath, displayName, kind, ((PluginDevice) device).getPluginId(), presetName, Threads.resolve(dme));
                }

                if (device instanceof GridDevice) {
                    return GridDeviceItem.create(location, relativePath, displayName, kind, ((GridDevice) device).getPresetId());
                }

                if (device instanceof NativeDevice) {
                    return NativeDeviceItem.create(location, relativePath, displayName, kind, ((NativeDevice) device).getPresetName());
                }
            }

            if (metadata instanceof InstrumentMetadata) {
                InstrumentMetadata snd = (InstrumentMetadata) metadata;
                int width = snd.getWidth();
                int height = snd.getHeight();
                DeviceKind theKind = DeviceKind.INSTRUMENT;
                FileKinds kind = file.getKind();
                // Instrument metadata yields an item only for slice or preset file kinds; any
                // other kind returns null after the assertion.
                if (kind instanceof SliceFileKind) {
                    return SliceItem.create(location, relativePath, displayName, width, height, theKind);
                }

                if (kind instanceof PresetFileKind) {
                    return PresetFileItem.create(location, relativePath, displayName, width, height, theKind);
                } else {
                    assert Debug.check(false);
                    return null;
                }
            } else if (metadata instanceof SampleMetadata) {
                result = (SampleMetadata) metadata;
                return SampleItem.create(location, relativePath, displayName, ((SampleMetadata) result).getSampleId(), DeviceKind.INSTRUMENT);
            } else if (metadata instanceof PluginRefMetadata) {
                result = (PluginRefMetadata) metadata;
                String name = ((PluginRefMetadata) result).getName();
                PluginInfo info = PluginMetadataRegistry.getInstance().findByName(name);
                // A plugin reference whose name the registry does not know yields no item.
                return info != null ? PluginItem.create(location, relativePath, displayName, info.getSlots()) : null;
            } else if (metadata instanceof FolderMetadata) {
                return FolderItem.create(location, relativePath, displayName);
            } else if (metadata instanceof PresetMetadata) {
                result = (PresetMetadata) metadata;
                return PresetItem.create(location, relativePath, displayName, DeviceIcons.toDeviceKind(((PresetMetadata) result).getKind()), DeviceIcons.toDeviceKind(((PresetMetadata) result).getKind2()), ((PresetMetadata) result).getPresetId(), ((PresetMetadata) result).getTags().getValue(), Threads.resolve((PresetMetadata) result));
            } else if (metadata instanceof PluginInfo) {
                result = (PluginInfo) metadata;
                DeviceKind kind = DeviceIcons.toDeviceKind(((PluginInfo) result).getDeviceType());
                int qualification = DeviceIcons.toDeviceFlags(((PluginInfo) result).getFlags());
                String vendor = ((PluginInfo) result).getVendor();
                int channels = ((PluginInfo) result).getChannels();
                int slots = ((PluginInfo) result).getSlots();
                boolean bridged = ((PluginInfo) result).isEnabled();
                String fileName = file.getFile().getName();
                // Plugin entries are keyed by the file name under the relative path. For example,
                // an empty relative path and file fx.bin give "fx.bin", and relative path "lib"
                // gives "lib/fx.bin".
                return PluginEntryItem.create(location, relativePath.isEmpty() ? fileName : relativePath + "/" + fileName, ((PluginInfo) result).getCategories(), ((PluginInfo) result).getTags(), kind, qualification, vendor, bridged, slots, channels);
            } else if (metadata instanceof ExtendedPluginMetadata) {
                result = (ExtendedPluginMetadata) metadata;
                DeviceKind kind = DeviceIcons.toDeviceKind(((ExtendedPluginMetadata) result).getDeviceType());
                int qualification = DeviceIcons.toDeviceFlags(((ExtendedPluginMetadata) result).getFlags());
                String vendor = ((ExtendedPluginMetadata) result).getVendor();
                String version = ((ExtendedPluginMetadata) result).getVersion();
                String numericId = ((ExtendedPluginMetadata) result).getUuid();
                boolean bridged = ((ExtendedPluginMetadata) result).isEnabled();
                String fileName = file.getFile().getName();
                return ExtendedPluginItem.create(location, relativePath.isEmpty() ? fileName : relativePath + "/" + fileName, ((ExtendedPluginMetadata) result).getCategories(), ((ExtendedPluginMetadata) result).getTags(), kind, qualification, vendor, bridged, numericId, version);
            } else if (metadata instanceof AudioMetadata) {
                result = (AudioMetadata) metadata;
                return AudioClipFileItem.create(location, relativePath, displayName, ((AudioMetadata) result).getWidth(), ((AudioMetadata) result).getHeight(), ((AudioMetadata) result).getFlags().getValue(), ((AudioMetadata) result).getDuration(), Threads.resolve((AudioMetadata) result));
            } else if (metadata instanceof MidiMetadata) {
                result = (MidiMetadata) metadata;
                return MidiClipItem.create(location, relativePath, displayName, ((MidiMetadata) result).getNotes(), ((MidiMetadata) result).getWidth(), ((MidiMetadata) result).getHeight(), ((MidiMetadata) result).getFlags().getValue(), Threads.resolve((MidiMetadata) result), ((MidiMetadata) result).getDuration());
            } else if (metadata instanceof ProjectMetadata) {
                return ProjectItem.create(location, relativePath, displayName, Threads.resolve((ProjectMetadata) metadata));
            } else if (metadata instanceof PresetBankMetadata) {
                return PresetBankItem.create(location, relativePath, displayName, Threads.resolve((PresetBankMetadata) metadata));
            } else if (metadata instanceof ScriptMetadata) {
                return ScriptItem.create(location, relativePath, displayName, Threads.resolve((ScriptMetadata) metadata));
            } else if (metadata instanceof ArchiveMetadata) {
                return ArchiveItem.create(location, relativePath, displayName);
            } else if (metadata instanceof AudioFileMetadata) {
                return AudioFileData.create(location, relativePath, displayName);
            } else if (metadata instanceof ZipMetadata) {
                return ZipItem.create(location, relativePath, displayName);
            } else if (metadata instanceof TextMetadata) {
                return TextItem.create(location, relativePath, displayName);
            } else if (metadata instanceof ImageMetadata) {
                return ImageItem.create(location, relativePath, displayName);
            } else if (metadata instanceof MultiSampleMetadata) {
                // Multi-sample items need the file's sub path. The metadata is expected to hold a
                // single zone whose path equals that sub path.
                assert Debug.check(subPath != null);
                if (subPath != null) {
                    MultiSampleMetadata md = (MultiSampleMetadata) metadata;

                    try {
                        SampleIndex index = SampleIndex.getInstance();
                        int sampleId = index.indexOfSample(subPath);
                        assert Debug.check(md.getCount() == 1);
                        SampleZone zone = md.getZone(0);
                        assert Debug.check(zone.getPath().equals(subPath));
                        String fileName = file.getFile().getName();
                        return MultiSampleItem.create(location, relativePath.isEmpty() ? fileName : relativePath + "/" + fileName, zone.getPath(), sampleId);
                    } catch (IOException exception) {
                        // An IOException from the sample index is reported, and the method then
                        // falls through to return null.
                        Debug.LOG.report(exception);
                    }
                }
            }

            assert Debug.check(false);
            return null;
        }
    }

    @Override
    public boolean containsItem(ItemRef item) {
        return this.indexOfItem(item) >= 0;
    }

    /**
     * Binary search over the current items by SORT_ORDER, so items must stay sorted. With no items
     * it returns -1; a missing item gives a negative result.
     */
    @Override
    public int indexOfItem(ItemRef item) {
        Comparator order = LibraryItem.SORT_ORDER;
        return this.items == null ? -1 : Collections.binarySearch(this.items, (LibraryItem) item, order);
    }

    @Override
    public void insertItem(LibraryItem item, int index) {
        Comparator order = LibraryItem.SORT_ORDER;
        // The slot comes from the binary search, not from the caller. For example, a search result
        // of -3 means insertion point 2, and -(-3)-1 gives 2. With no items yet the result is -1,
        // which gives slot 0. An item already present is not inserted.
        int insertAt = this.items == null ? -1 : Collections.binarySearch(this.items, item, order);
        assert Debug.check(insertAt < 0);
        if (insertAt < 0) {
            super.insertItem(item, -insertAt - 1);
        }

    }

    @Override
    public void reselect(ItemRef item) {
        assert Debug.check(item != null);
        // The item must already be among the browser's items; the assertion after the change
        // checks this.
        this.setSelectedItem((LibraryItem) item);
        assert Debug.check(this.containsItem(item));
    }

    @Override
    public void removeItem(ItemRef item) {
        // The item must be present, and the entry found by the sort order must be that exact
        // object, not just an equal one.
        int index = this.indexOfItem(item);
        assert Debug.check(index >= 0);
        if (index >= 0) {
            assert Debug.check(this.getItemAt(index) == item);
            this.removeItemAt((LibraryItem) item, index);
        }

        assert Debug.check(!this.containsItem(item));
    }

    /**
     * Clears selection, focus, path, metadata and state in one pass.
     */
    public void resetState() {
        this.updateSelectionState();
        this.setPendingItem((ItemRef) null);
        this.setFocused((ItemRef) null);
        this.setPath("");
        this.setMetadata((MetadataBase) null);
        this.setState((StateBase) null);
    }

    @Override
    protected void onItemRemoved(LibraryItem item) {
        super.onItemRemoved(item);
        // After an item is removed, focus returns to the anchor if there is one.
        if (this.anchorItem != null) {
            this.setFocused(this.anchorItem);
        }

    }

    @Override
    protected void onItemSelectedChanged(LibraryItem previousItem) {
        super.onItemSelectedChanged(previousItem);
        assert Debug.check(this.selectedItem == this.anchorItem || this.anchorItem == null);
        // Reselections from loadItems and selections made by showFile are skipped. Clearing the
        // selection also clears the pending state and the state. A new selection retargets or
        // creates the state, clears the metadata, and schedules a SelectionUpdate on the task with
        // a delay of 300.
        if (!this.selecting) {
            if (!this.loadingFile) {
                if (this.selectedItem == null) {
                    this.setPendingState((ItemRef) null);
                    this.setState((StateBase) null);
                } else {
                    assert Debug.check(this.selectedItem != null);
                    if (this.selectionTask == null) {
                        this.selectionTask = Threads.createTask(300);
                    }

                    if (this.state == null) {
                        this.setState((StateBase) BrowserState.create(this, this.selectedItem));
                    } else {
                        this.state.setItem(this.selectedItem);
                    }

                    if (this.loadingFile) {
                        this.setPendingState((ItemRef) this.selectedItem);
                    } else {
                        this.setMetadata((MetadataBase) null);
                        LibraryItem updated = this.selectedItem;
                        this.selectionTask.schedule(new SelectionUpdate(this, updated));
                    }
                }
            }
        }
    }

    @Override
    protected void onItemUpdated(LibraryItem item) {
        super.onItemUpdated(item);
        // When the selected item changes outside showFile, its path is shown and its file is
        // loaded asynchronously, with the result going to fileListener.
        if (this.selectedItem != null && !this.loadingFile) {
            LocalFileLocation location = this.selectedItem.getLocation();
            assert Debug.check(location != null);
            if (location != null) {
                this.setPath(location.toString());
                Threads.loadAsync(location, this.fileListener);
            } else {
                this.setPath("");
            }
        }

    }

    @Override
    protected void onMetadataChanged(ContentMetadata metadata) {
        super.onMetadataChanged(metadata);
        assert Debug.check(Threads.isMainThread());
        // Metadata changes rebuild or update the state from the root source when one exists.
        if (this.rootSource != null) {
            if (this.state == null) {
                this.setState((StateBase) BrowserState.create(this, this.rootSource));
            } else {
                this.state.update(this.rootSource, true);
            }
        }

    }

    protected void onKindChanged(ActiveKind kind) {
        assert Debug.check(Threads.isMainThread());
        // Registered kind listeners are updated before the listener hub.
        this.notifyKindListeners();
        this.listenerHub.onKindChanged(kind);
    }

    private void notifyKindListeners() {
        // The current kind is read from the context once and pushed to every registered listener.
        ActiveKind active = this.getContext().getKind();
        Iterator iterator = this.listeners.values().iterator();

        while (iterator.hasNext()) {
            BrowserKindListener core = (BrowserKindListener) iterator.next();
            core.update(active);
        }

    }

    @Override
    public Listenable listenableFor(ListenerKey handle) {
        assert Debug.check(Threads.isMainThread());
        // Returns the listener already registered for the handle, or builds a new
        // BrowserKindListener. Building one does not add it to the map; register does that.
        BrowserKindListener core = (BrowserKindListener) this.listeners.get(handle);
        return (Listenable) (core != null ? core : new BrowserKindListener(this, handle));
    }

    void register(BrowserKindListener adapter) {
        assert Debug.check(!this.listeners.containsKey(adapter.getKey()));
        this.listeners.put(adapter.getKey(), adapter);
    }

    void unregister(BrowserKindListener adapter) {
        assert Debug.check(this.listeners.containsKey(adapter.getKey()));
        this.listeners.remove(adapter.getKey());
    }

    protected void notifyAdded(ListenerEvent file) {
        // Events are dropped while the hub is disabled.
        if (this.listenerHub.isEnabled()) {
            this.listenerHub.add(file);
        }

    }

    protected void notifyRemoved(ListenerEvent file) {
        if (this.listenerHub.isEnabled()) {
            this.listenerHub.remove(file);
        }

    }

    protected void notifyUpdated(ListenerEvent file) {
        if (this.listenerHub.isEnabled()) {
            this.listenerHub.update(file);
        }

    }

    protected void onFilterKindChanged(ActiveKind scope) {
        assert Debug.check(scope != null);
        // Panels reload only when the kind's target appears in the hub filter or the browser
        // filter; otherwise the hub's matches are cleared. Listeners are notified only when the
        // scope is the context's current kind, compared by reference.
        if (this.matchesAny(scope)) {
            this.updatePanels();
        } else {
            this.listenerHub.clearMatches();
        }

        if (scope == this.getContext().getKind()) {
            this.notifyKindListeners();
        }

    }

    protected void onListChanged(ListHandle handle) {
        assert Debug.check(handle != null);
        assert Debug.check(handle.getTarget() == this.getContext());
        // setKind reports whether the handle changed the hub; only then do panels reload,
        // otherwise the hub's matches are cleared.
        if (this.listenerHub.setKind(handle)) {
            this.updatePanels();
        } else {
            this.listenerHub.clearMatches();
        }

    }

    private boolean matchesAny(ActiveKind kind) {
        // The hub filter is checked first, then the browser's own filter.
        return this.matchesFilter(this.listenerHub.getFilter(), kind) ? true : this.matchesFilter(this.filter, kind);
    }

    /**
     * Recurses through AND filters and compares each leaf with the kind's target by reference. For
     * example, AND(A, AND(B, C)) with target C matches through the inner AND. An AND filter itself
     * is never compared with the target.
     */
    private boolean matchesFilter(Filter active, ActiveKind kind) {
        assert Debug.check(active != null);
        assert Debug.check(kind != null);
        if (active instanceof AndFilter) {
            AndFilter composite = (AndFilter) active;
            Filter[] children = composite.getChildren();

            for (Filter child : children) {
                if (this.matchesFilter(child, kind)) {
                    return true;
                }
            }
        } else if (active == kind.getTarget()) {
            return true;
        }

        return false;
    }

    @Override
    public void onItemChanged(ItemRef item) {
        // Cancels any scheduled selection update before the panels learn of the new item.
        if (this.selectionTask != null) {
            this.selectionTask.cancel();
        }

        if (item != null) {
            Iterator iterator = this.getPanels().iterator();

            while (iterator.hasNext()) {
                LibraryPanel panel = (LibraryPanel) iterator.next();
                panel.onItemSelected(item);
            }
        }

    }

    /**
     * Clears selection and state, then has every panel show the given file.
     */
    protected void resetForFile(LocalFileLocation file, ContentMetadata source) {
        this.resetState();
        Iterator iterator = this.getPanels().iterator();

        while (iterator.hasNext()) {
            LibraryPanel panel = (LibraryPanel) iterator.next();
            panel.showFile(file, source);
        }

    }

    @Override
    protected void onStateChanged(BrowserState current) {
        super.onStateChanged(current);
        if (current != null) {
            // A new non-null state is activated once the base class has recorded it.
            current.activate();
        }
    }

    /**
     * Returns the first sort spec whose key is the same object as key, or null when none matches.
     */
    public ItemGroup findSpec(SortField key) {
        Iterator iterator = this.getSortSpecs().iterator();

        ItemGroup spec;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            spec = (ItemGroup) iterator.next();
        } while (spec.getKey() != key);

        return spec;
    }

    @Override
    public void insertSpec(ItemGroup spec, int index) {
        // Specs are kept ordered by their kind's ordinal, and the slot comes from the binary
        // search. Two specs of the same kind are asserted against. With no specs yet the result is
        // -1, which gives slot 0.
        int location = this.sortSpecs == null ? -1 : Collections.binarySearch(this.sortSpecs, spec, Comparator.comparingInt((ItemGroup group) -> {
            return group.getKind().ordinal();
        }));
        assert Debug.check(location < 0);
        super.insertSpec(spec, -location - 1);
    }

    @Override
    public boolean isSelecting() {
        return this.selecting;
    }

    /**
     * Rules that hold between operations: a project manager is set, and any anchor is in the
     * history and is the selected item. Neither the reselection flag nor the file-loading flag is
     * set, and the primary panel belongs to this browser.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert Debug.check(this.projectManager != null);
        assert Debug.check(this.anchorItem != null ? this.history.indexOf(this.anchorItem) >= 0 : true);
        assert Debug.check(this.anchorItem != null ? this.selectedItem == this.anchorItem : true);
        assert Debug.check(this.verifyItems());
        assert Debug.check(!this.selecting);
        assert Debug.check(!this.loadingFile);
        assert Debug.check(this.primaryPanel != null ? this.primaryPanel.getOwner() == this : true);
    }

    /**
     * Checks that each item the browser holds is in the history. It returns true so that it can be
     * used inside an assert.
     */
    private boolean verifyItems() {
        Iterator iterator = this.getAllItems().iterator();

        while (iterator.hasNext()) {
            LibraryItem item = (LibraryItem) iterator.next();
            assert Debug.check(this.history.indexOf(item) >= 0);
        }

        return true;
    }

    /**
     * The view model is getToolState's value, which is null unless a subclass overrides it.
     */
    @Override
    public ViewModel getViewModel() {
        return this.getToolState();
    }

    /**
     * The panel layout is getViewState's value, which is null unless a subclass overrides it.
     */
    @Override
    public BrowserLayoutModel getPanelLayout() {
        return this.getViewState();
    }

    /**
     * The search model is getLayoutState's value, which is null unless a subclass overrides it.
     */
    @Override
    public SearchModel getSearchModel() {
        return this.getLayoutState();
    }

    /**
     * The sort model is getListState's value, which is null unless a subclass overrides it.
     */
    @Override
    public SortModel getSortModel() {
        return this.getListState();
    }

    /**
     * The transport model is getMixerState's value, which is null unless a subclass overrides it.
     */
    @Override
    public TransportModel getTransportModel() {
        return this.getMixerState();
    }

    /**
     * The library context is the host's context from getContext.
     */
    @Override
    public LibraryContext getLibraryContext() {
        return this.getContext();
    }

    /**
     * Exposes the same history list that selection and paging work on.
     */
    @Override
    public MessageList getHistoryList() {
        return this.getHistory();
    }

    /**
     * The parent model is the parent browser from the host.
     */
    @Override
    public ParentModel getParentModel() {
        return this.getParent();
    }

    /** The time of the last deferred request that ran; older requests are dropped. */
    private long lastDeferredRun = Long.MIN_VALUE;

    /**
     * Runs a deferred request of the browser on its project manager: a request that is still
     * enabled, made for this browser's project manager and not older than the last one that ran
     * refreshes the browser's items (see refreshDeferred). The target, index callbacks, processor
     * and callback spec name what made the request.
     */
    final void runDeferred(TargetRef target, ProjectManager projectManager, CallbackList callbacks, Processor processor,
            CallbackSpec spec, long timestamp, boolean enabled) {
        // Only a strictly older request is dropped; one with the same timestamp as the last run
        // still runs. For example, after a run at 50, a request at 49 is ignored and one at 50
        // runs. The first request always passes, because the field starts at Long.MIN_VALUE.
        if (!enabled || timestamp < this.lastDeferredRun || projectManager != this.getProjectManager()) {
            return;
        }
        this.lastDeferredRun = timestamp;
        this.refreshDeferred();
    }

    /**
     * Package-level entry that lets other classes in the package reach the private
     * refreshDeferred.
     */
    static void refreshDeferredFor(LibraryBrowser browser) {
        browser.refreshDeferred();
    }

    /**
     * Package-level entry that lets other classes in the package reach the private buildList.
     */
    static void buildListFor(LibraryBrowser browser, HistoryList history, ProjectManager projectManager, ItemList items, Filter filter, Filter initialFilter, long count, String position) {
        browser.buildList(history, projectManager, items, filter, initialFilter, count, position);
    }

    /**
     * Package-level entry that lets other classes in the package reach the private buildForward.
     */
    static void buildForwardFor(LibraryBrowser browser, HistoryList history, ProjectManager project, ItemList list, Filter filter, LibraryItem anchor, long position, boolean select) {
        browser.buildForward(history, project, list, filter, anchor, position, select);
    }

}
