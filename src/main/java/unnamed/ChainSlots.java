/*
 * Manages the main windows shown for a track list: populate builds one window per item of the
 * owner and places it in a slot of the current display layout, restoring saved slot prefs when
 * enough exist. create calls initialize, which sets the owner and registers a transport listener,
 * and only then populate, which reads that owner. The shown document comes from the source
 * reference: the selection methods walk the application's navigator list and end in setSourceRef,
 * which closes the outgoing document and reopens one whose source is recorded in pendingRemoval. A
 * popup bound to one window is built lazily, and hidePopup and restorePopup share a flag to bring
 * it back.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.SlotPref;
import com.drarovan.flt.prefs.SlotPrefs;
import com.drarovan.windowing_system.WindowStates;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChainSlots extends AbstractContainer {
    /**
     * The same final instance is registered in initialize and removed in dispose, so the
     * registration can be undone.
     */
    private final BooleanValue2 listener = new SlotsTransportListener(this);
    private PopupWindow popup;
    /**
     * Set only when hidePopup hides a popup that was showing, so restorePopup knows to show it
     * again; showPopup and togglePopup clear it.
     */
    private boolean reopenPending;
    /**
     * The window the popup binds to; it stays null until setSelected, and showPopup then falls
     * back to the first child.
     */
    private MainWindow selectedSlot;
    /**
     * Sources whose documents were closed when they were left; a document is reopened only if its
     * source is in here, and a source already in here is not closed again.
     */
    Set pendingRemoval = new HashSet();

    public static ChainSlots create(TrackList trackList) {
        ChainSlots chainSlots = new ChainSlots();
        chainSlots.initialize(trackList);
        // populate reads the owner that initialize just set, so these two calls must stay in this
        // order.
        chainSlots.populate();
        assert Assertions3.check(chainSlots.isValid());
        return chainSlots;
    }

    protected ChainSlots() {
    }

    protected final void initialize(TrackList trackList) {
        setOwner(trackList);
        StudioApplication.getInstance().getTransportBank().addListener(listener);
    }

    @Override
    public void populate() {
        super.populate();
        SlotLayout layout = StudioApplication.getInstance().getDisplayState().getCurrentLayout();
        // The assertion below requires the layout to have at least one slot, because the clamps
        // below use count - 1 as their upper bound.
        int count = layout.getCount();
        assert Assertions3.check(count >= 1);
        SlotPrefs prefs = StudioApplication.getInstance().getPreferences().getSlotPrefs(owner.getKey(), layout);
        // With no saved prefs, or fewer saved entries than items, every window gets a default
        // slot, because the loop below reads prefs.getSlot(i) for each item.
        if (prefs == null || prefs.getCount() < owner.getSize()) {
            for (int i = 0; i < owner.getSize(); i++) {
                MainWindow mainWindow = MainWindow.create(this, i, owner.getItem(i));
                // Items beyond the layout's slots share the last one: with 3 slots and 5 items,
                // items 3 and 4 both clamp to slot 2.
                mainWindow.setSlot(layout.getSlot(MathUtils.clamp(i, 0, count - 1)));
                addChild(mainWindow);
            }
            return;
        }
        for (int i = 0; i < owner.getSize(); i++) {
            SlotState state = owner.getItem(i);
            SlotPref pref = prefs.getSlot(i);
            MainWindow mainWindow = MainWindow.create(this, i, (ProjectInfo) state);
            // A target index of -1 means the item's own position; either way the index is clamped,
            // so a pref that names slot 4 in a 2-slot layout lands in slot 1.
            SlotDescriptor slot = layout.getSlot(MathUtils.clamp(pref.getTargetIndex() == -1 ? i : pref.getTargetIndex(), 0, count - 1));
            mainWindow.setSlot(slot);
            // The saved offset and extent are applied only when the pref matches the slot that was
            // chosen, so geometry saved for a different slot is not applied here.
            if (pref.matches(slot)) {
                int left = pref.getLeft();
                int top = pref.getTop();
                int right = pref.getRight();
                int bottom = pref.getBottom();
                mainWindow.setOffset(new SlotOffset(left, top));
                mainWindow.setExtent(new SlotExtent(right, bottom));
            }
            assert Assertions3.check(mainWindow.getSlot() == slot);
            // A stored mode takes precedence; the maximized state is applied only when no mode is
            // stored.
            if (pref.hasMode()) {
                mainWindow.setMode(pref.hasMode());
            } else if (pref.isMaximized()) {
                mainWindow.setWindowState(WindowStates.MAXIMIZED);
            }
            addChild(mainWindow);
        }
    }

    @Override
    public void dispose() {
        StudioApplication.getInstance().getTransportBank().removeListener(listener);
        for (MainWindow mainWindow : (List<MainWindow>) getChildren()) {
            mainWindow.dispose();
        }
        // The popup may never have been built; clearing the field lets a later showPopup build a
        // new one.
        if (popup != null) {
            popup.close();
            popup = null;
        }
    }

    @Override
    protected void onActiveChanged(boolean z) {
        super.onActiveChanged(z);
        for (MainWindow mainWindow : (List<MainWindow>) getChildren()) {
            // Each window takes the container's active field, not the parameter z.
            mainWindow.setActive(active);
        }
    }

    @Override
    protected void onSourceChanged(ChainAttributeOwner view) {
        super.onSourceChanged(view);
        // Publishes the new source as the application's source view, then registers the default
        // commands again.
        StudioApplication.getInstance().setSourceView(source);
        StudioApplication.getInstance().getCommandRegistry().registerDefaults();
    }

    public void selectFirst(boolean z) {
        // With z set, the first window gets the focus flag, which needs at least one child; the
        // container is activated in either case.
        if (z) {
            getChild(0).focused = true;
        }
        setActive(true);
    }

    public void refreshFocus() {
        selectFirst(false);
    }

    public void refreshSlots() {
        for (MainWindow mainWindow : (List<MainWindow>) getChildren()) {
            mainWindow.refresh();
        }
    }

    public SlotPrefs captureState() {
        SlotLayout layout = StudioApplication.getInstance().getDisplayState().getCurrentLayout();
        SlotPrefs prefs = SlotPrefs.create(owner.getKey(), layout);
        for (MainWindow mainWindow : (List<MainWindow>) getChildren()) {
            prefs.add(SlotPref.create(mainWindow));
        }
        return prefs;
    }

    public void selectNext() {
        selectNext(false);
    }

    public void selectNext(boolean z) {
        DocumentList list = StudioApplication.getInstance().getNavigator();
        // With fewer than two documents there is nothing to move to, so the call does nothing.
        if (list.size() < 2) {
            return;
        }
        int index = list.indexOf(getCurrentView());
        assert Assertions3.check(index >= 0);
        if (index >= 0 && list.size() > 0) {
            // Wraps past the end: with 3 documents and the current one at index 2, (2 + 1) % 3
            // selects index 0.
            selectDevice((AbstractDocumentView) list.get((index + 1) % list.size()), z);
        }
    }

    public void selectPrevious() {
        selectPrevious(false);
    }

    public void selectAt(int i, boolean z) {
        DocumentList list = StudioApplication.getInstance().getNavigator();
        // An index outside the navigator list is ignored instead of failing.
        if (i >= 0 && i < list.size()) {
            selectDevice((AbstractDocumentView) list.get(i), z);
        }
    }

    public void selectPrevious(boolean z) {
        DocumentList list = StudioApplication.getInstance().getNavigator();
        if (list.size() < 2) {
            return;
        }
        int index = list.indexOf(getCurrentView());
        assert Assertions3.check(index >= 0);
        if (index >= 0 && list.size() > 0) {
            // Wraps before the start: at index 0 with 4 documents, it selects index 3.
            selectDevice((AbstractDocumentView) list.get(index == 0 ? list.size() - 1 : index - 1), z);
        }
    }

    public void selectDevice(AbstractDocumentView view, boolean z) {
        setSourceRef(view);
        // With z set, the chosen document's task is cleared after the switch.
        if (z) {
            view.getProjectDocument().setTask((Completion) null);
        }
    }

    @Override
    public void setSourceRef(SourceRef s) {
        // A non-null source without a document is refused, and the current source stays unchanged.
        if (s != null) {
            assert Assertions3.check(s.getProjectDocument() != null);
            if (s.getProjectDocument() == null) {
                return;
            }
        }
        // Setting the same source again does nothing: no document is closed or reopened and no
        // event fires.
        if (s != source) {
            // Captured before the switch, so the change event can report the view that is being
            // left.
            final AbstractDocumentView previous = getCurrentView();
            // Leaving a source closes its document and records the source. Switching from A to B
            // closes A; switching back closes B and reopens A.
            if (source != null && !pendingRemoval.contains(source)) {
                ProjectDocument document = source.getProjectDocument();
                assert Assertions3.check(document != null);
                if (document != null) {
                    pendingRemoval.add(source);
                    document.close();
                }
            }
            super.setSourceRef(s);
            assert Assertions3.check(source == s);
            // A source that returns from pendingRemoval leaves the set and has its document
            // reopened.
            if (source != null && pendingRemoval.contains(source)) {
                ProjectDocument document = source.getProjectDocument();
                assert Assertions3.check(document != null);
                if (document != null) {
                    pendingRemoval.remove(source);
                    document.reopen();
                }
            }
            // The windows follow the active window set only.
            if (StudioApplication.getInstance().getActiveProject() == this) {
                DocumentController.fireActiveViewChanged(getCurrentView(), previous);
            }
        }
    }

    public void showPopup() {
        // Built only once and kept; later calls just show and refresh it.
        if (popup == null) {
            popup = PopupWindow.create();
            popup.setModel(MainWindow.DESCRIPTOR.getKey());
            // Binds to the selected window or, when none is selected, to the first child, which
            // must then exist.
            popup.bind((PopupOwner) (selectedSlot != null ? selectedSlot : getChild(0)));
            popup.setVisibleWhenDefault(true);
            popup.bind(new SlotPopupListener(this));
            PopupContext context = PopupContext.getCurrent();
            context.bind(new SlotPopupAction(this));
            DocumentBinder.bind(context.getSource(), getTypeContext());
            popup.setContext(context);
        }
        popup.setShown(true);
        popup.refresh();
        // An explicit show cancels any pending restore.
        reopenPending = false;
    }

    public void togglePopup() {
        if (popup == null) {
            showPopup();
        } else {
            // Flips the existing popup's visibility; a toggle also cancels any pending restore.
            popup.setShown(!popup.isShown());
            reopenPending = false;
        }
        assert Assertions3.check(!reopenPending);
    }

    /**
     * The view whose document the slots show: the source that selectDevice sets, or null.
     */
    public AbstractDocumentView getCurrentView() {
        Object view = source;
        return view instanceof AbstractDocumentView ? (AbstractDocumentView) view : null;
    }

    public MainWindow getSelected() {
        return selectedSlot;
    }

    // The names the application gives the window set (FloatMainApplication): its windows are the
    // children, and the view it shows is the source that selectDevice sets.

    public int count() {
        return getChildCount();
    }

    public int getCount() {
        return getChildCount();
    }

    public MainWindow get(int i) {
        // Unlike getWindow, this alias does no bounds check.
        return getChild(i);
    }

    public MainWindow getComponent(int i) {
        return getChild(i);
    }

    /** The window at i, or null when there is none. */
    public MainWindow getWindow(int i) {
        return i >= 0 && i < getChildCount() ? getChild(i) : null;
    }

    /** The window that has the focus, or null. */
    public MainWindow getFocusedWindow() {
        for (MainWindow mainWindow : (List<MainWindow>) getChildren()) {
            // Returns the first focused window in child order; any later window with the flag set
            // is not reported.
            if (mainWindow.focused) {
                return mainWindow;
            }
        }
        return null;
    }

    public AbstractDocumentView getDocumentView() {
        return getCurrentView();
    }

    public AbstractDocumentView getActiveView() {
        return getCurrentView();
    }

    public AbstractDocumentView getActive() {
        return getCurrentView();
    }

    /** Shows the view's document in the windows; null shows none. */
    public void setObserver(DocumentObserver2 view) {
        // The argument must be an AbstractDocumentView or null; any other object makes the cast
        // throw ClassCastException.
        selectDevice((AbstractDocumentView) view, false);
    }

    public void setActive(DocumentObserver2 view) {
        setObserver(view);
    }

    public void attachObserver(DocumentObserver2 view) {
        setObserver(view);
    }

    public void addDocumentObserver(DocumentObserver2 view) {
        setObserver(view);
    }

    public void select(SelectableDocument view) {
        selectDevice((AbstractDocumentView) view, false);
    }

    /** Ends the window set when another replaces it: its listener and windows go (dispose). */
    public void clearSelection() {
        dispose();
    }

    public void setSelected(MainWindow mainWindow) {
        // Only a window already in this container may be selected; when assertions are enabled,
        // both conditions are checked.
        assert Assertions3.check(mainWindow != null);
        assert Assertions3.check(indexOfChild(mainWindow) >= 0);
        selectedSlot = mainWindow;
    }

    public void hidePopup() {
        // Only a popup that is showing gets hidden, so reopenPending is set only for a popup that
        // is worth restoring.
        if (popup != null && popup.isShown()) {
            popup.setShown(false);
            reopenPending = true;
        }
    }

    public void restorePopup() {
        // Shows the popup again only if hidePopup hid it; showPopup then clears the flag.
        if (reopenPending) {
            showPopup();
        }
        assert Assertions3.check(!reopenPending);
    }

    /** The controller of the audio engine that the projects of these windows run on. */
    public com.drarovan.flt.prefs.AudioEngineController getEngineConfig() {
        return StudioApplication.getInstance().qhP();
    }

    /** The type context the popup's source is bound to: the container's context registry. */
    public TextContext getTypeContext() {
        return getContext();
    }
}
