package unnamed;

/**
 * The timeline node that holds one note item of a clip: the item is painted inside it, in a
 * viewport that a scroll bar along its left edge scrolls (the viewport is the bar's Scrollable),
 * and it can be set not to be dragged and to animate for a duration.
 */
public class ClipTimelineNode extends StripLayout {

    private Component node;
    private ViewportBox viewport;
    private ScrollBar bar;
    private boolean draggable = true;
    private boolean focusable;
    private Millis duration;
    /** What handles the edits of the node's item, as the editor that makes the node binds it. */
    private final SimpleValue lane = new SimpleValue();

    protected ClipTimelineNode() {
        super(true, 0);
    }

    public static ClipTimelineNode create() {
        return new ClipTimelineNode();
    }

    /** Shows the item inside this node, in its viewport, with the bar that scrolls it. */
    public void addPaintable(final Component item) {
        node = item;
        viewport = ViewportBox.create(item, FillLayout.getInstance());
        bar = ScrollBar.create(3, viewport);
        addComponent(bar);
        addComponent(viewport, 1.0f);
    }

    /**
     * The node's item takes input whether or not the node is enabled: a disabled node takes no part
     * as a node of its own.
     */
    @Override
    protected boolean isInteractive() {
        return isVisible();
    }

    /** The viewport the item is shown in. */
    public ViewportBox getViewport() {
        return viewport;
    }

    /**
     * Where the item starts across the node: the viewport's left, and the item's own left inside it
     * when the viewport shows it beside another component (the clip editor's keyboard).
     */
    public long getItemLeft() {
        final long inside = node.getParent() != viewport ? node.getBounds().getX() : 0;
        return viewport.getBounds().getX() + inside;
    }

    /** The scroll bar along the left edge, the viewport over the rest. */
    @Override
    protected void layoutContent() {
        if (viewport != null) {
            bar.setBounds(0, 0, bar.getThickness(), getHeight());
            viewport.setBounds(bar.getThickness(), 0, Math.max(0, getWidth() - bar.getThickness()), getHeight());
        }
    }

    /** The strip layout the node lays its item out with: the node itself. */
    public ClipTimelineNode getLayout() {
        return this;
    }

    /** The lane slot of the node's item: what handles its edits (bound by its editor). */
    public SimpleValue getLane() {
        return lane;
    }

    public Component getNode() {
        return node;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(final boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(final boolean focusable) {
        this.focusable = focusable;
    }

    public Millis getDuration() {
        return duration;
    }

    public void setDuration(final Millis duration) {
        this.duration = duration;
    }
}
