/*
 * Tracks the selected clip launcher slot in an observable ValueCell and, on each call, derives the
 * container, clip item, document and track contexts from it, so none of them are cached. Alongside
 * it, an ordered item list, a selection list and index fields feed the navigation getters through
 * itemAt, which turns any out-of-range index into null. An edit is pending from prepareItem or
 * preview until finishEdit or commit clears it and tells the selected value's listeners again. The
 * menu's items are the switch list's value followed by items added later.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The slot a document's navigator (SwitchController) points at: the clip launcher slot selected
 * last, the container that holds it, and the items and selection the navigator's menu works on.
 * Listeners of the selected value are told whenever the selected slot changes or is refreshed.
 */
public class NavigatorSlot implements EndpointSlot {

    /** A value that keeps its listeners and tells them when it is set. */
    static class ValueCell implements MeterSource {

        /**
         * No null and no duplicate is added, so each listener is called once per fire, in the
         * order it was added.
         */
        private final List<EventListener> listeners = new ArrayList<>();
        private Object value;

        ValueCell(final Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void setValue(final Object value) {
            // Listeners are told on every set, even when the new value equals the old one.
            this.value = value;
            fire();
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public void addListener(final EventListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public void removeListener(final EventListener listener) {
            listeners.remove(listener);
        }

        List<EventListener> getListeners() {
            return Collections.unmodifiableList(listeners);
        }

        /** Tells every listener the current value. */
        void fire() {
            // Loops over a copy, so a listener may add or remove listeners while being told
            // without breaking the loop.
            for (final EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(value);
            }
        }
    }

    private final MessageList switches;
    /**
     * All four cells start empty; only the selected value is told again by refresh and finishEdit.
     */
    private final ValueCell selected = new ValueCell(null);
    private final ValueCell cursorPosition = new ValueCell(null);
    private final ValueCell selectionRange = new ValueCell(null);
    private final ValueCell loopRange = new ValueCell(null);
    private final List<Object> menuItems = new ArrayList<>();
    private final List<ValueResolver> items = new ArrayList<>();
    private final List<ValueResolver> selection = new ArrayList<>();
    /**
     * Index into items; -1 means no current item, for which itemAt gives null.
     */
    private int current = -1;
    /**
     * Like current, -1 here means none and itemAt gives null for it.
     */
    private int rangeStart = -1;
    private int rangeEnd = -1;
    private int loopIndex = -1;
    /**
     * Set by prepareItem and preview, cleared only by finishEdit, which commit also calls.
     */
    private boolean pendingEdit;

    public NavigatorSlot(final MessageList switches) {
        this.switches = switches;
    }

    public MessageList getSwitches() {
        return switches;
    }

    // The selected slot

    /** The selected value: the slot selected last (null before any). */
    public MeterSource getSelectedValue() {
        return selected;
    }

    public Scene2 getSlot() {
        return (Scene2) selected.getValue();
    }

    public void selectSlot(final Scene2 slot) {
        selected.setValue(slot);
    }

    /** Tells the listeners of the selected value again, so views showing the selection update. */
    public void refresh() {
        selected.fire();
    }

    @Override
    public ContainerNode2 getContainer() {
        final Scene2 slot = getSlot();
        // Null when no slot has been selected yet.
        return slot != null ? slot.getParent() : null;
    }

    // ContentCopier: the clip of the selected slot goes to the next place of its container

    @Override
    public boolean canCopy() {
        final Scene2 slot = getSlot();
        // Needs a selected slot that has content and whose clip is a ClipItem.
        return slot != null && slot.hasContent() && slot.getClip() instanceof ClipItem;
    }

    @Override
    public void copyContent() {
        if (!canCopy()) {
            return;
        }
        final PaintTarget clip = getSlot().getClip();
        final ContainerNode2 container = getContainer();
        // The copy goes to the lane after the container's slot; for example, a container at slot
        // index 2 gives lane 3, and no container gives lane 0, at the clip's own start.
        final int lane = container != null ? container.getSlotIndex() + 1 : 0;
        ((ClipItem) clip).copyAt(clip.getStart(), lane, true);
    }

    @Override
    public List getSelectionObservers() {
        // The observers of the selection are the listeners of the selected value, as a read-only
        // view.
        return selected.getListeners();
    }

    // ClipItem: the selected slot's clip

    private ClipItem getSlotItem() {
        final Scene2 slot = getSlot();
        if (slot == null) {
            return null;
        }
        final PaintTarget clip = slot.getClip();
        // Null when the slot's clip is not a ClipItem, so the ClipItem methods below fall back to
        // defaults.
        return clip instanceof ClipItem ? (ClipItem) clip : null;
    }

    @Override
    public ProjectDocument getDocument() {
        final ClipItem item = getSlotItem();
        return item != null ? item.getDocument() : null;
    }

    @Override
    public TypedNode getNode() {
        final ClipItem item = getSlotItem();
        return item != null ? item.getNode() : null;
    }

    @Override
    public Context2 getRootObject() {
        final ClipItem item = getSlotItem();
        // Without a clip item, this navigator itself serves as the root object.
        return item != null ? item.getRootObject() : this;
    }

    @Override
    public boolean isPlaying() {
        final Scene2 slot = getSlot();
        return slot != null && slot.isPlaying();
    }

    @Override
    public double getPosition() {
        final ClipItem item = getSlotItem();
        return item != null ? item.getPosition() : 0;
    }

    @Override
    public Object copyAt(final double position, final int lane, final boolean enabled) {
        final ClipItem item = getSlotItem();
        // Null when there is no clip item to copy.
        return item != null ? item.copyAt(position, lane, enabled) : null;
    }

    // MenuModel

    @Override
    public ProjectDocument getProjectDocument() {
        return getDocument();
    }

    @Override
    public Context2 getContext() {
        // getContext, asContext and toContext all return this navigator.
        return this;
    }

    @Override
    public Context2 asContext() {
        return this;
    }

    @Override
    public Context2 toContext() {
        return this;
    }

    /** The menu's items: the document's switches, then the items added to the menu. */
    @Override
    public List getItems() {
        // A new list on each call, so callers changing it leave the switches and added items
        // untouched.
        final List<Object> all = new ArrayList<>();
        if (switches != null) {
            all.addAll(switches.getValue());
        }
        all.addAll(menuItems);
        return all;
    }

    @Override
    public void addItems(final MenuContext context, final MenuSelection[] added) {
        for (final MenuSelection item : added) {
            // Items are appended even if already present; they are made visible only when a
            // context is given.
            menuItems.add(item);
            if (context != null) {
                context.makeItemVisible(item);
            }
        }
    }

    @Override
    public Context2 getCurrentTrackContext() {
        final ContainerNode2 container = getContainer();
        // The container counts as a track only when it is itself a Context2.
        return container instanceof Context2 ? (Context2) container : null;
    }

    @Override
    public Context2 getSelectedTrackContext() {
        final Scene2 slot = getSlot();
        // Uses the slot itself when it is a Context2, else the track its container gives.
        return slot instanceof Context2 ? (Context2) slot : getCurrentTrackContext();
    }

    @Override
    public Object getSelectionModel() {
        return selected;
    }

    @Override
    public Listenable getCursorPosition() {
        return cursorPosition;
    }

    @Override
    public Listenable getSelectionRangeView() {
        return selectionRange;
    }

    @Override
    public Listenable getLoopRangeView() {
        return loopRange;
    }

    @Override
    public boolean hasPendingEdits() {
        return pendingEdit;
    }

    /** Whether the track the selected slot is in carries a device chain. */
    @Override
    public boolean hasDeviceChain() {
        final Context2 track = getCurrentTrackContext();
        // False when there is no track context or it lacks the device chain facet.
        return track != null && track.hasFacet(com.drarovan.flt.document.core.master.device.DeviceChainModel.class);
    }

    @Override
    public Session findFilter(final Context2 track) {
        return track != null ? (Session) track.getFacet(Session.class) : null;
    }

    @Override
    public String describeTrack(final Context2 track, final boolean withDetails) {
        if (track == null) {
            return "";
        }
        // A Scene gives its name and anything else its text form; with details, a container's
        // 0-based index is shown 1-based, so index 0 gives "Bass (1)".
        final String name = track instanceof Scene ? ((Scene) track).getName() : String.valueOf(track);
        if (withDetails && track instanceof ContainerNode2) {
            return name + " (" + (((ContainerNode2) track).getIndex() + 1) + ")";
        }
        return name;
    }

    // Items and selection

    private ValueResolver itemAt(final int index) {
        // Bounds check: -1, or any index at or past the size, gives null.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public ValueResolver getFirstItem() {
        return itemAt(0);
    }

    @Override
    public ValueResolver getLastItem() {
        return itemAt(items.size() - 1);
    }

    @Override
    public ValueResolver getNextItem(final boolean includeCurrent) {
        // With includeCurrent, current is used, or item 0 when current is -1; without it, the item
        // after current, so current -1 gives item 0.
        return itemAt(includeCurrent ? Math.max(current, 0) : current + 1);
    }

    @Override
    public ValueResolver getCurrentItem(final boolean includeCurrent) {
        // Without includeCurrent, this gives the same item as getPreviousItem.
        return includeCurrent ? itemAt(current) : itemAt(current - 1);
    }

    @Override
    public ValueResolver getPreviousItem() {
        return itemAt(current - 1);
    }

    @Override
    public ValueResolver getLoopItem() {
        return itemAt(loopIndex);
    }

    @Override
    public ValueResolver getRangeStart() {
        return itemAt(rangeStart);
    }

    @Override
    public ValueResolver getRangeEnd() {
        return itemAt(rangeEnd);
    }

    @Override
    public ValueResolver getFirstSelectedItem() {
        // Selection order, not item order, decides first and last; an empty selection gives null.
        return selection.isEmpty() ? null : selection.get(0);
    }

    @Override
    public ValueResolver getLastSelectedItem() {
        return selection.isEmpty() ? null : selection.get(selection.size() - 1);
    }

    /** Selects the context: a slot becomes the selected slot, an item the selection. */
    @Override
    public void selectContext(final Context2 context) {
        // A slot becomes the selected value and its listeners are told; an item replaces the whole
        // selection, and current becomes its place in items, or -1 if it is not there.
        if (context instanceof Scene2) {
            selectSlot((Scene2) context);
        } else if (context instanceof ValueResolver) {
            selection.clear();
            selection.add((ValueResolver) context);
            current = items.indexOf(context);
            selectionRange.setValue(context);
        }
    }

    @Override
    public void addItem(final ValueResolver item) {
        // Appending also makes the new item current and tells the cursor position's listeners.
        items.add(item);
        current = items.size() - 1;
        cursorPosition.setValue(item);
    }

    /** Starts an edit of the item; it stays pending until finishEdit. */
    @Override
    public void prepareItem(final ValueResolver item) {
        // The edit becomes pending even when the item is not in the list; current then stays where
        // it was.
        pendingEdit = true;
        final int index = items.indexOf(item);
        if (index >= 0) {
            current = index;
        }
    }

    @Override
    public void replaceItem(final ValueResolver oldItem, final ValueResolver newItem) {
        // Only the first occurrence of the old item is replaced; if it is absent, the new item is
        // appended instead.
        final int index = items.indexOf(oldItem);
        if (index >= 0) {
            items.set(index, newItem);
        } else {
            items.add(newItem);
        }
        // The selection follows the replacement, so it never keeps the old item there.
        final int selected = selection.indexOf(oldItem);
        if (selected >= 0) {
            selection.set(selected, newItem);
        }
    }

    // SlideSession: a slide of the selected slot's clip content

    /** A slide of the selected slot's clip is under way: an edit is pending until commit. */
    @Override
    public void preview(final double amountInBeats) {
        // Nothing moves yet; the slide is applied only by commit.
        pendingEdit = true;
    }

    /** Slides the content of the selected slot's clip by the beats and ends the edit. */
    @Override
    public void commit(final double amountInBeats) {
        final Scene2 slot = getSlot();
        if (slot != null) {
            // Without a selected slot nothing slides, but the edit still ends.
            SlideSession.slideContent(slot.getClip(), amountInBeats);
        }
        finishEdit();
    }

    @Override
    public void finishEdit() {
        pendingEdit = false;
        // Telling the selected value's listeners again lets views redraw after the edit.
        selected.fire();
    }

    @Override
    public void clearSelection() {
        selection.clear();
        rangeStart = -1;
        rangeEnd = -1;
        // The range listeners are told null; current is left as it was.
        selectionRange.setValue(null);
    }

    @Override
    public boolean canPasteItems() {
        return getSlot() != null;
    }

    @Override
    public boolean canDeleteItems() {
        return !selection.isEmpty();
    }

    @Override
    public boolean canMoveItems() {
        return !selection.isEmpty();
    }

    @Override
    public void deleteSelectedItems() {
        // Every occurrence of each selected item is removed.
        items.removeAll(selection);
        clearSelection();
        // current is clamped to the new last index; for example, current 4 with 3 items left
        // becomes 2, and an empty list gives -1.
        current = Math.min(current, items.size() - 1);
    }

    @Override
    public void duplicateSelectedItems() {
        final List<ValueResolver> copies = new ArrayList<>(selection);
        // Copies are the same item objects, inserted just after the last selected item; with an
        // empty selection the copy list is empty, so nothing is added.
        final int at = selection.isEmpty() ? items.size() : items.indexOf(getLastSelectedItem()) + 1;
        items.addAll(Math.max(at, 0), copies);
    }

    /** Marks the selected item for renaming: an edit of it is pending until finishEdit. */
    @Override
    public void renameSelected() {
        final ValueResolver item = getFirstSelectedItem();
        if (item != null) {
            // Renaming only marks the first selected item as the pending edit; nothing is renamed
            // here.
            prepareItem(item);
        }
    }
}
