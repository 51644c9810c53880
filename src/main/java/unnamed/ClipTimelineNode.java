package unnamed;

/**
 * The timeline node that holds one note item of a clip: the item is painted inside it, and it
 * can be set not to be dragged and to animate for a duration.
 */
public class ClipTimelineNode extends StripLayout {

    private Component node;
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

    /** Shows the item inside this node. */
    public void addPaintable(final Component item) {
        node = item;
        addComponent(item);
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
