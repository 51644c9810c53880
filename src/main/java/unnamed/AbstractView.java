package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * A view of the workspace that a panel shows: its title and icon, whether it is saved with the
 * layout, and whether its panel may be collapsed and resized. A view is consistent once it has a
 * title and its set-up is complete.
 */
public abstract class AbstractView extends WidgetCore implements Context2, FlagRef, InputView, NodeRef,
        DeviceEditorBounds, com.drarovan.flt.document.core.master.device.DeviceComponent, ViewHandle, PanelItem,
        SlotContent {

    protected boolean persistent;
    protected String iconPath;
    private String title;
    private boolean collapsible;
    private boolean resizable;
    private boolean complete;
    private boolean pinned;
    private PanelEntry parentEntry;
    private final java.util.Map<com.drarovan.flt.document_view_settings.ViewSettings, HasValue> visible =
            new java.util.WeakHashMap<>();

    protected AbstractView() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The name a view is listed under; by default its title.
     */
    public String getName() {
        return title;
    }

    /**
     * Sets the defaults before a subclass sets its own: not saved, no icon, fixed in size.
     */
    protected void setupDefaults() {
        persistent = false;
        iconPath = null;
        collapsible = false;
        resizable = false;
    }

    public void completeInit() {
        complete = true;
    }

    public boolean isConsistent() {
        return complete && title != null;
    }

    public void validateState() throws InvariantFailedException {
        if (!isConsistent())
            throw new InvariantFailedException("view " + title + " is not set up");
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
    }

    public void setResizable(boolean resizable) {
        this.resizable = resizable;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public PanelEntry getParentEntry() {
        return parentEntry;
    }

    public void setParentEntry(PanelEntry parent) {
        parentEntry = parent;
    }

    /** The nearest enclosing entry of the view's layout group of the type, or else its nearest ancestor of the type. */
    public Object findAncestor(Class type) {
        return parentEntry != null ? parentEntry.findAncestor(type) : super.findAncestor(type);
    }

    /**
     * The visibility of the view's panel in settings (shown, unless the panel starts hidden); null in
     * a group that shows one of its panels at a time.
     */
    public HasValue getVisibleProperty(com.drarovan.flt.document_view_settings.ViewSettings settings) {
        return parentEntry instanceof PanelGroup && !((PanelGroup) parentEntry).isExpanded() ? null : visible.computeIfAbsent(settings, s -> {
            final AbstractPanelEntry.Visibility shown = new AbstractPanelEntry.Visibility();
            shown.setBoolValue(!startsHidden);
            return shown;
        });
    }

    /** Whether the view's panel is hidden in each view settings until an action shows it. */
    private boolean startsHidden;

    public void setStartsHidden(boolean startsHidden) {
        this.startsHidden = startsHidden;
    }

    /** Shows the view's panel in settings, selecting it in its group. */
    public void show(com.drarovan.flt.document_view_settings.ViewSettings settings) {
        if (getVisibleProperty(settings) == null) {
            ((PanelGroup) parentEntry).getSelectionProperty(settings).setValue(getName());
        } else {
            getVisibleProperty(settings).setBoolValue(true);
        }
        if (parentEntry != null) {
            parentEntry.show(settings);
        }
    }

    /** A view lies in a layout as a panel of it, and fills no slot of its own. */
    public int getSlotIndex() {
        return -1;
    }

    public void collectState(StateRegistry registry) {
        registry.resolve(this);
    }

    public void fillItemList(ItemListWidget list, TrackSelection selection, TimelineItem item) {
        list.add(this);
    }

    public void fillList(ItemListWidget list, TrackSelection selection) {
        list.add(this);
    }

    /** Whether the view is a panel of the slot's layout. */
    public boolean isContainedIn(TrackSlot slot) {
        final java.util.List found = new java.util.ArrayList();
        PanelLayoutNode.findIn(slot.getContent(), AbstractView.class, found);
        return found.contains(this);
    }

    /**
     * Makes the panel node that shows this view for the controller given.
     */
    protected abstract PanelNode createNodeOverride(DocumentViewController controller);
}
