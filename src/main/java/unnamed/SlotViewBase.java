package unnamed;

import com.drarovan.ramona.core.SlotContext;

/**
 * Base of slot views: the view of a slot model in a document view. A view is built in steps
 * (initialize, then its content, then postInit) and makes its item from what it is asked to show.
 */
public abstract class SlotViewBase {

    private AbstractDocumentView documentView;
    private SlotContext slotContext;
    private AbstractSlotContainer slotModel;
    private boolean initialized;
    private boolean complete;
    private SlotItem activeItem;
    /** The scene slot the view shows, when it is built for one. */
    private SceneSlot sceneSlot;
    /** What the view paints through, when it is built for a scene slot. */
    private Object paintAdapter;

    protected SlotViewBase() {
    }

    /** A view of one launcher slot of a scene, painted through the given adapter. */
    protected SlotViewBase(final SceneSlot sceneSlot, final Object paintAdapter) {
        this.sceneSlot = sceneSlot;
        this.paintAdapter = paintAdapter;
    }

    protected SlotViewBase(final AbstractDocumentView documentView, final SlotContext slotContext,
            final AbstractSlotContainer slotModel) {
        this.documentView = documentView;
        this.slotContext = slotContext;
        this.slotModel = slotModel;
    }

    protected void initialize() {
        initialized = true;
    }

    protected void initBase() {
        initialize();
    }

    /** Builds what the view shows; views with content of their own add it here. */
    protected void buildContent() {
    }

    protected void postInit() {
        assert initialized;
        complete = true;
    }

    /** Whether the view is built through to its end. */
    public boolean getRoot() {
        return initialized && complete;
    }

    public AbstractDocumentView getDocumentView() {
        return documentView;
    }

    public SlotContext getSlotContext() {
        return slotContext;
    }

    public AbstractSlotContainer getSlotModelBase() {
        return slotModel;
    }

    public SlotViewStateBase getSlotViewBase() {
        return activeItem instanceof SlotViewStateBase ? (SlotViewStateBase) activeItem : null;
    }

    public boolean isSelectable() {
        return true;
    }

    public boolean isDraggable() {
        return true;
    }

    public SlotSettings getSettings() {
        return SlotDescriptor.getDefault();
    }

    public SlotItem getActiveItem() {
        return activeItem;
    }

    /** Shows spec: the view's item becomes the one made for it. */
    public void show(final Object spec) {
        activeItem = createItem(spec);
    }

    /** The item made for spec; a view without items of its own makes none. */
    protected SlotItem createItem(final Object spec) {
        return null;
    }
}
