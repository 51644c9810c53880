package unnamed;

import com.drarovan.ramona.core.LayoutContext;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Hosts the layout items of a timeline view in a document view. The item that the source value
 * holds is the current one: it is attached and bound while it is current, and the host answers
 * for it. Subclasses say where the values come from.
 */
public abstract class TimelineLayoutHost {

    protected final AbstractDocumentView documentView;
    private final LayoutContext layoutContext;
    private final List attached = new ArrayList();
    private LayoutItem boundItem;
    private boolean initialized;

    protected TimelineLayoutHost(AbstractDocumentView documentView, LayoutContext layoutContext) {
        this.documentView = documentView;
        this.layoutContext = layoutContext;
    }

    protected void onInitialize() {
        initialized = true;
        requestUpdate();
    }

    /** Starts the host: subclasses' constructors call this once their fields are set. */
    protected void initialize() {
        onInitialize();
    }

    /** Stops the host; the same as dispose. */
    public void detach() {
        dispose();
    }

    public void dispose() {
        if (boundItem != null) {
            unbindItem(boundItem);
        }
        for (Object item : new ArrayList(attached)) {
            detachItem((LayoutItem) item);
        }
        initialized = false;
    }

    /** The item the source value holds, if it is a layout item. */
    protected LayoutItem getCurrentLayoutItem() {
        MeterSource source = getSourceValue();
        Object value = source != null ? source.getValue() : null;
        return value instanceof LayoutItem ? (LayoutItem) value : null;
    }

    /** The item attached as the current one (detachCurrentItem), else the slot item the source value holds, if it is one. */
    public SlotItem getActiveItem() {
        if (attachedCurrent != null) {
            return attachedCurrent;
        }
        MeterSource source = getSourceValue();
        Object value = source != null ? source.getValue() : null;
        return value instanceof SlotItem ? (SlotItem) value : null;
    }

    /** Attaches and binds the current item in place of the one bound before. */
    protected void requestUpdate() {
        if (!initialized) {
            return;
        }
        LayoutItem current = getCurrentLayoutItem();
        if (current == boundItem) {
            return;
        }
        if (boundItem != null) {
            unbindItem(boundItem);
            detachItem(boundItem);
        }
        if (current != null) {
            attachItem(current);
            bindItem(current);
        }
    }

    protected void attachItem(LayoutItem item) {
        attached.add(item);
    }

    protected void detachItem(LayoutItem item) {
        attached.remove(item);
    }

    protected void bindItem(LayoutItem item) {
        boundItem = item;
    }

    protected void unbindItem(LayoutItem item) {
        if (boundItem == item) {
            boundItem = null;
        }
    }

    public List getChildren() {
        return Collections.unmodifiableList(attached);
    }

    public List getItems() {
        return getChildren();
    }

    public LayoutContext getLayout() {
        return layoutContext;
    }

    public boolean isEmpty() {
        return attached.isEmpty();
    }

    public boolean isLocked() {
        return !isEnabled();
    }

    public boolean allowsSelection() {
        return isEnabled() && !isEmpty();
    }

    public abstract MeterSource getSourceValue();

    public abstract MeterSource getPitchValue();

    public abstract Listenable getVolumeValue();

    public abstract MeterSource getActiveValue();

    public abstract ItemDescriptor getDescriptor();

    public abstract boolean isEnabled();

    public abstract Listenable getEnabledValue();

    public abstract Collection getEntries();

    public abstract ProjectDocument getDocument();

    public abstract ValueSource getSource();

    public abstract Object getModel();

    /** The view state the lanes are drawn with: the note selection of the item shown. */
    public abstract NoteSelection getViewState();

    public abstract TempoMap getTempoMap();

    /** Notifies when the layout changes; null when it never does. */
    public abstract Listenable getChangeNotifier();

    public abstract List getClips();

    public abstract List getSelectedClips();

    /** The scale the notes of the slots are shown in. */
    public abstract Scale getScale();

    /** True when the current slot takes no edits. */
    public abstract boolean isSlotEmpty();

    /** The play state of the current slot, as a label value. */
    public abstract LabelValue getLabelValue();

    /** The objects in the slot's viewport, as a collection that can be watched. */
    public abstract ObjectCollectionSource getCollectionSource();

    /** The bounds of the slot's viewport. */
    public abstract LabelValue getViewBounds();

    /** The items shown now. */
    public abstract List getVisibleItems();

    // The slot items the host holds (a slot container's note tracks), the one that is current,
    // and the clip it shows.

    private final List<SlotItem> slotItems = new ArrayList<>();
    private final ValueCell currentClipProperty = new ValueCell(null);
    private NoteTrackBase attachedCurrent;

    /** Makes the slot item for the key (a clip's context). */
    protected abstract SlotItem createItem(Object key);

    protected void addItem(final SlotItem item) {
        slotItems.add(item);
        onItemAdded(item);
    }

    protected void removeItem(final SlotItem item) {
        if (slotItems.remove(item)) {
            onItemRemoved(item);
        }
    }

    /** The slot items held, in the order they were added. */
    public List<SlotItem> getSlotItems() {
        return Collections.unmodifiableList(slotItems);
    }

    /** Told after an item was added; the bound item is brought up to date. */
    protected void onItemAdded(final SlotItem item) {
        requestUpdate();
    }

    /** Told after an item was removed; the bound item is brought up to date. */
    protected void onItemRemoved(final SlotItem item) {
        requestUpdate();
    }

    /** The clip the current item shows. */
    public ValueCell getCurrentClipProperty() {
        return currentClipProperty;
    }

    /**
     * Removes and detaches the item that was current before, and adds the one given in its place,
     * bound to its target as it was made (NoteTrackBase.attach releases an item once, as detach does).
     */
    protected void detachCurrentItem(final NoteTrackBase item) {
        if (attachedCurrent == item) {
            return;
        }
        if (attachedCurrent != null) {
            removeItem(attachedCurrent);
            attachedCurrent.detach();
        }
        attachedCurrent = item;
        if (item != null) {
            addItem(item);
        }
        requestUpdate();
    }

    /** Whether the slot is locked against edits: the host's lock. */
    public boolean isSlotLocked() {
        return isLocked();
    }
}
