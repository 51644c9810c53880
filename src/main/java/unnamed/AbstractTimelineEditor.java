package unnamed;

import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TimelineWidgetBase5;
import com.drarovan.ramona.core.Context;

/**
 * Base of editors shown on a timeline: the track and clip they edit, the panel and view settings
 * they were made with, and whether they have an edit tool.
 */
public abstract class AbstractTimelineEditor extends TimelineWidget2 {

    private TrackBase track;
    private Lane lane;
    private AbstractSlotContainer clip;
    private TimelineEditor parentPanel;
    private ViewConfig viewConfig;
    private boolean editTool;
    private Object layout;
    private LayoutHost owner;

    protected void init(TrackBase track, AbstractSlotContainer clip, TimelineEditor parentPanel, ViewConfig viewConfig,
        boolean editTool, Object layout) {
        this.track = track;
        this.clip = clip;
        this.parentPanel = parentPanel;
        this.viewConfig = viewConfig;
        this.editTool = editTool;
        this.layout = layout;
        this.tool = editTool ? createEditTool() : null;
    }

    private TimelineWidgetBase5 tool;

    /** The editor's edit tool (createEditTool), made with the editor when it has one; else null. */
    public TimelineWidgetBase5 getEditTool() {
        return tool;
    }

    /** The layout host of the editor: the container it edits, which it is set up with. */
    @Override
    public TimelineLayoutHost getLayoutHost() {
        return clip;
    }

    /** The document view of the container the editor edits, which the editor has before it lies on a display. */
    @Override
    public AbstractDocumentView getDocumentView() {
        return clip.getDocumentView();
    }

    /** The host the editor is laid out in (its panel's editor state). */
    public void setOwner(LayoutHost owner) {
        this.owner = owner;
        repaint();
    }

    /** Shows the editor again with its current state: it is repainted. */
    public void refresh() {
        repaint();
    }

    /** What moves the editor's view by key or drag: its timeline's controller. */
    public Controllable getControllable() {
        return createController();
    }

    /** The view settings the editor was made with (its lanes are laid out by them). */
    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    /** The lane the editor shows, which lies in the editor's timeline (its context). */
    public void setLane(Lane lane) {
        this.lane = lane;
        if (lane != null) {
            lane.setContext(this);
        }
    }

    public Lane getEditedLane() {
        return lane;
    }

    public TrackBase getTrackBase() {
        return track;
    }

    /**
     * Whether the editor sits in a parent panel; the items it makes take this as their owner flag
     * (a note lane or named track widget made for a clip of the editor).
     */
    public boolean getParentPanel() {
        return parentPanel != null;
    }

    /**
     * Ties a property of a part of the editor to a value of the editor: a value property takes
     * the value, a rectangle takes the bounds of the value rectangle.
     */
    protected void bindProperty(Object property, Object value) {
        if (property instanceof DoubleProperty && value instanceof DoubleProperty) {
            // The bound property takes the source's value now and follows each later change.
            final DoubleProperty target = (DoubleProperty) property;
            final DoubleProperty source = (DoubleProperty) value;
            target.setValue(source.getValue());
            source.addListener(event -> target.setValue(source.getValue()));
        } else if (property instanceof ObjectValueProperty) {
            ((ObjectValueProperty) property).setValue(value);
        } else if (property instanceof com.drarovan.base.geom.LongRectangle && value instanceof com.drarovan.base.geom.LongRectangle) {
            final com.drarovan.base.geom.LongRectangle target = (com.drarovan.base.geom.LongRectangle) property;
            final com.drarovan.base.geom.LongRectangle source = (com.drarovan.base.geom.LongRectangle) value;
            target.setX(source.getX());
            target.setY(source.getY());
            target.setWidth(source.getWidth());
            target.setHeight(source.getHeight());
        }
    }

    /** Ties a lane slot of a part of the editor to the lane (or lane handler) that fills it; the slot takes it now. */
    protected void bindLane(SimpleValue slot, Object lane) {
        if (slot != null) {
            slot.setValue(lane);
        }
    }

    /**
     * The time at x, as the pointer gives it (not snapped to the grid): the time of the editor's note
     * grid at that point, which lies inside the editor (beside the keyboard) and maps the times.
     */
    public double toRawTime(double x) {
        final java.util.List grids = findChildren(com.drarovan.flt.widget.core.timeline.NoteTimelineWidget.class, true);
        return grids.isEmpty() ? xToTime(x) : HitTester.getTimeAt(this, x, (TimelineWidget2) grids.get(0));
    }

    /** The time at a pointer's x (toRawTime). */
    @Override
    public double toTime(double x) {
        return toRawTime(x);
    }

    protected abstract TimelineWidgetBase5 createEditTool();

    /** The node at the point; none here, subclasses find their own. */
    protected Component findNodeAt(double xPos, double yPos) {
        return null;
    }

    public abstract Session createFilter(Context item, double factor);

    protected abstract boolean acceptsPoint(double xPos, double yPos, InputModifiers modifier);

    /** Adds the editor's own entries to a context menu; none here. */
    protected void buildContent(ContentBuilder builder, TimelineWidget2 model, WarpMode2 warp) {
    }

    /** The editor's context menu holds its own entries (buildContent), in the warp mode of the container it edits. */
    @Override
    protected boolean hasContextMenu() {
        return true;
    }

    @Override
    protected void buildContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
        buildContent(menu, this, clip != null ? clip.getWarpMode() : null);
    }

    /** An editor's send value is labelled by its text. */
    @Override
    protected String labelOf(Object value) {
        return value != null ? value.toString() : "";
    }

    /** Editors show no send faders. */
    @Override
    protected boolean isFaderEnabled(Object value) {
        return false;
    }

    /** Editors show no pan controls either. */
    @Override
    protected boolean isPanEnabled(Object value) {
        return false;
    }

    /** The editor's state at the timeline clip level: the editor itself. */
    @Override
    public com.drarovan.flt.widget.core.timeline.TimelineClipState getClipState() {
        return this;
    }
}
