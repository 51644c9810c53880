package unnamed;

import com.drarovan.flt.document_view_settings.ViewSettings;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The browser panel of a window layout: the state of a browser panel layout (LargeBrowserPanelLayout
 * creates one per state), an entry of the layout that a document view controller shows its view in.
 * It makes the browser panel shown for a controller, as the parent panel whose context that panel
 * shares, and holds it where the layout places the browser. A browser on its own in its layout is
 * hidden until the user shows it: its visibility, for each view settings, starts off.
 */
public abstract class BrowserBuilder extends BrowserPanelBase implements PanelItem, SlotContent {

    private final Map<ViewSettings, HasValue> visible = new WeakHashMap<>();
    private PanelEntry parentEntry;
    private boolean pinned;

    protected BrowserBuilder() {
    }

    protected abstract ViewPanel createView(DocumentViewController controller);

    /** The panel for controller. */
    public ViewPanel createPanel(DocumentViewController controller) {
        return createView(controller);
    }

    @Override
    public PanelEntry getParentEntry() {
        return parentEntry;
    }

    @Override
    public void setParentEntry(final PanelEntry parent) {
        parentEntry = parent;
    }

    /** The nearest enclosing entry of the layout (or this) of the type, else the nearest ancestor of it. */
    @Override
    public Object findAncestor(final Class type) {
        if (type.isInstance(this)) {
            return this;
        }
        return parentEntry != null ? parentEntry.findAncestor(type) : super.findAncestor(type);
    }

    /** The visibility of the browser in settings; null in a group that shows one of its panels at a time. */
    @Override
    public HasValue getVisibleProperty(final ViewSettings settings) {
        return parentEntry instanceof PanelGroup && !((PanelGroup) parentEntry).isExpanded() ? null : visible.computeIfAbsent(settings, s -> {
            final AbstractPanelEntry.Visibility hidden = new AbstractPanelEntry.Visibility();
            hidden.setValue(Boolean.FALSE);
            return hidden;
        });
    }

    @Override
    public void show(final ViewSettings settings) {
        if (getVisibleProperty(settings) == null) {
            ((PanelGroup) parentEntry).getSelectionProperty(settings).setValue(getName());
        } else {
            getVisibleProperty(settings).setBoolValue(true);
        }
        if (parentEntry != null) {
            parentEntry.show(settings);
        }
    }

    /** The browser lies in a layout as a panel of it, and fills no slot of its own. */
    @Override
    public int getSlotIndex() {
        return -1;
    }

    @Override
    public void collectState(final StateRegistry registry) {
        registry.resolve(this);
    }

    @Override
    public void fillItemList(final ItemListWidget list, final TrackSelection selection, final TimelineItem item) {
        list.add(this);
    }

    @Override
    public void fillList(final ItemListWidget list, final TrackSelection selection) {
        list.add(this);
    }

    /** Whether the browser is a panel of the slot's layout. */
    @Override
    public boolean isContainedIn(final TrackSlot slot) {
        final java.util.List found = new java.util.ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), BrowserBuilder.class, found);
        return found.contains(this);
    }

    @Override
    public boolean isPinned() {
        return pinned;
    }

    @Override
    public void setPinned(final boolean pinned) {
        this.pinned = pinned;
    }
}
