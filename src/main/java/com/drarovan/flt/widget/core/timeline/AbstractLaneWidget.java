package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EventHitRender;
import com.drarovan.flt.widget.core.timeline.renderer.LaneHitRender;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;
import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.ArrangerClip;
import unnamed.AudioClipEvent;
import unnamed.AutomationCurve;
import unnamed.AutomationLane;
import unnamed.AutomationPainter;
import unnamed.AutomationRenderer;
import unnamed.ChangeEvent;
import unnamed.ClipTimelineView;
import unnamed.Component;
import unnamed.ContentBuilder;
import unnamed.Controllable;
import unnamed.CrossingSource;
import unnamed.Device2;
import unnamed.DisplayHost;
import unnamed.DropContext;
import unnamed.EditSession;
import unnamed.Element2;
import unnamed.ExpressionCurvePoint;
import unnamed.HitTarget;
import unnamed.InputModifiers;
import unnamed.InsertionQuery;
import unnamed.Lane;
import unnamed.LaneFilter;
import unnamed.LaneLayout;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.NoteSink;
import unnamed.ParameterMapping;
import unnamed.PresetSourceBase;
import unnamed.PressContext;
import unnamed.RenderVisitor;
import unnamed.ScrollModel;
import unnamed.Session;
import unnamed.SnapGrid;
import unnamed.SnapState;
import unnamed.Timeline;
import unnamed.TimelineContext;
import unnamed.TimelineStyles;
import unnamed.ValueCurve;
import unnamed.ValueRange;
import unnamed.ViewType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Automation lane widget: paints the lane and makes the interactions on its points.
 */
public abstract class AbstractLaneWidget extends TimelineContentWidget {

    /**
     * The lane's current snapping: a time snaps to the lane's snap grid, and stays as it is while
     * the lane has none.
     */
    protected SnapState getSnapState() {
        return time -> {
            final SnapGrid grid = getSnapGrid();
            return grid != null && grid.isEnabled() ? grid.snap(time) : time;
        };
    }

    /** Whether the curvature of the lane's segments can be dragged; a plain lane has no curve segments to bend. */
    protected boolean isCurvatureEditable() {
        return false;
    }

    /** Whether the point lies on a handle of the lane; a plain lane draws no handles. */
    public boolean isOnHandle(double x, double y) {
        return false;
    }

    /** The drag that changes the lane's value at x; a lane without a value to drag offers none. */
    protected AbstractDragInteraction createValueDrag(double x) {
        return null;
    }

    public HitTarget hitTest(double mouseX, double mouseY, InputModifiers ful, DoubleRectangle height, int lastDragX) {
        return null;
    }

    /** The pencil's press (the draw tool's interaction) on an automation lane: its press, as the pointer's. */
    protected AbstractDragInteraction createDragInteraction(MouseButton first, DoublePoint resolver, InputModifiers channelContext, double gapSize, double yIndex, GraphicsContext itemHitTest, LongRectangle gap) {
        return isInteractive() ? createSelectionInteraction(first, resolver, channelContext, gapSize, yIndex, itemHitTest, gap) : null;
    }

    /**
     * A press on the automation lane the widget shows: the lane's event interaction where the press
     * hits the lane, which inserts a point there and drags it (a content lane's press takes its items).
     */
    @Override
    protected AbstractDragInteraction createSelectionInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double start, double end, GraphicsContext graphics, LongRectangle bounds) {
        if (!isInteractive()) {
            return super.createSelectionInteraction(button, point, modifiers, start, end, graphics, bounds);
        }
        // A press on a point selects it alone, and the event drag moves it (a picked event wins over a lane hit);
        // with Alt held it gives nothing, as on a lane without an enabled grid (a track's lane lies in no clip's).
        final EventHitRender picked = buildRender(point, modifiers, start, end, graphics, bounds);
        if (picked.getPickedEvent() != null) {
            if (modifiers.isAltDown()) {
                return null;
            }
            getSelection().setSelection(List.of(picked.getPickedObject()));
            getSelection().commit();
            return createInteractionFromRender(picked, button, point, modifiers);
        }
        final LaneHitRender hit = createHitRenderer(point, fromPixels(point.getX()), this);
        placeRender(hit, start, end);
        return hit.getHitLane() != null
            ? createEventInteraction(hit.getHitLane(), hit.getHitHandle(), getGrid(), hit.getHitEvent(), button, point, modifiers)
            : null;
    }

    /** The value of an automation lane's curve at the time: its arrangement automation's. */
    @Override
    public double getValueAt(final ModulatedParameter parameter, final double time, final boolean highSide) {
        return parameter instanceof AutomationLane ? ((AutomationLane) parameter).valueAt(time)
            : super.getValueAt(parameter, time, highSide);
    }

    /** The active timeline of the editor the lane is in; a lane outside an editor (the arranger's) has none. */
    @Override
    public Timeline getTimeline() {
        return getContext() != null ? super.getTimeline() : null;
    }

    /** A lane that shows an automation lane edits it with the pointer. */
    @Override
    protected boolean isInteractive() {
        return getLaneModel() instanceof AutomationLane;
    }

    /** Its automation lane is drawn, and hit, in the whole height of the widget. */
    @Override
    protected void onSizeChanged() {
        super.onSizeChanged();
        if (getLaneModel() instanceof AutomationLane) {
            addLane((AutomationLane) getLaneModel(), null, 0, getHeight());
        }
    }

    /** A lane is as wide as it is laid out and of the default lane height. */
    @Override
    public LongSize computePreferredSize() {
        return new LongSize(getWidth(), getDefaultLength());
    }

    /**
     * Paints the lane's automation (drawAutomationLane), where a content lane paints its items, and its
     * curve passes (the paintContent of the lanes with a curve), no drag running.
     */
    @Override
    protected void paintContent(GraphicsContext graphics, double start, double end, Bounds bounds) {
        drawAutomationLane(graphics, start, end, bounds.rounded());
        paintContent(graphics, start, end, bounds.rounded(), false);
    }

    /** The grid under its automation; an automation lane has no note layers. */
    @Override
    protected void paintRenderer(GraphicsContext graphics, double start, double end, LongRectangle bounds) {
        paintGrid(graphics, start, end, bounds);
    }

    /** An automation lane holds no items to draw over. */
    @Override
    protected void paintOverlays(GraphicsContext graphics, double start, double end, Bounds bounds, boolean viewActive) {
    }

    /** The drag that bends the curve at the press; only lanes whose curvature is editable offer one. */
    protected AbstractDragInteraction createCurvatureDrag(ModulatedParameter gv, PressContext point, List currentValue, DoublePoint recipient, double context) {
        return null;
    }

    protected void paintContent(GraphicsContext channel, double alwaysTrue, double editor, LongRectangle start, boolean mergeNotes) {
    }

    /** The renderer that draws the selected points of the lane's curve; a lane without a curve draws none. */
    protected NoteRenderer2 createSelectionRenderer(GraphicsContext channel, LongRectangle height) {
        return null;
    }

    public Collection findItemsIn(DoubleRectangle selection) {
        return null;
    }

    /** The key of the parameter the lane shows; a lane that shows no parameter has none. */
    protected String getParameterKey() {
        return null;
    }

    /** The kind of view the lane is; the automation lanes say which. */
    public ViewType getViewType() {
        return null;
    }

    public Controllable getController() {
        return null;
    }

    protected void onZoomChanged(double itemTypes) {
    }

    /** Called when the zoom of the view changes; the lane is laid out again. */
    public void zoomChanged(ChangeEvent viewProtocol) {
        invalidateLayout();
    }

    /** Sets the height the lane shows at the current zoom. */
    public void setZoomedHeight(double height) {
        setHeight(height);
    }

    /** Fixes the height of the lane, in pixels (rounded to whole pixels). */
    protected void setHeight(double height) {
        final long pixels = Math.round(height);
        setHeight((available, preferred) -> pixels);
    }

    protected void onHeightChanged(double type) {
    }

    protected void paintBackground(GraphicsContext channel, double oldWidth, double oldHeight, LongRectangle barZero) {
    }

    protected void attach(ClipTimelineView abstractAudioLane) {
        attachedView = abstractAudioLane;
    }

    /** Bound to the clip container, the lane is attached to its lane's track, whose values it shows. */
    @Override
    public void bindView(final ClipTimelineView view) {
        super.bindView(view);
        if (getNoteTrack() != null) {
            attach(getNoteTrack());
        }
    }

    protected void detach(ClipTimelineView abstractAudioLane) {
        if (attachedView == abstractAudioLane) {
            attachedView = null;
        }
    }

    /** The mapping of the shown parameter's values onto the lane's height; a lane without a parameter has none. */
    public ParameterMapping getParameterMapping() {
        return null;
    }

    /** The curve the lane draws; a lane without a curve has none, and renderLane hands nothing. */
    public CrossingSource getCurveSource() {
        return null;
    }

    protected AbstractDragInteraction createInteraction(MouseButton button, DoublePoint origin, InputModifiers modifiers, double time, double value, GraphicsContext graphics, LongRectangle clipping) {
        return null;
    }

    /** Whether a drop of the session's content is accepted; a lane that takes no drops refuses it. */
    public boolean accepts(Session value) {
        return false;
    }

    /** Where dropped content goes; only lanes that accept drops make one. */
    public Element2 createInsertionPoint(Session session, InsertionQuery query) {
        return null;
    }

    /** A lane that is a drop target takes what it accepts. */
    public boolean acceptsDataSource(final Session session) {
        return accepts(session);
    }

    /** A lane that is a drop target inserts what is dropped at the time under the pointer. */
    public Element2 getInsertionPoint(final Session session, final DropContext context) {
        return createInsertionPoint(session, () -> xToTime(context.getX()));
    }

    protected void drawBackground(GraphicsContext graphics, double time, double value, LongRectangle clipping) {
    }

    /** Draws the automation the lane shows; a lane without automation draws nothing here. */
    protected void drawAutomationLane(GraphicsContext graphics, double time, double value, LongRectangle clipping) {
    }

    /** Draws the envelope of the lane's automation; a lane without automation draws nothing here. */
    protected void drawEnvelope(BaseTimelineRenderer renderer, double time, double value) {
    }

    /** Draws the envelope of the lane's automation with a lane painter; a lane without automation draws nothing here. */
    protected void drawEnvelope(AutomationPainter painter, double time, double value) {
    }

    /**
     * The lane's entries act on the target its automation is painted for (a clip's automation): a
     * lane whose model has none offers no context menu.
     */
    @Override
    protected boolean hasContextMenu() {
        return !(getLaneModel() instanceof Lane) || ((Lane) getLaneModel()).getPaintTarget() != null;
    }

    /** The lane's context menu: the entries of the lane's content at the point, then the lane's own (buildMenu). */
    @Override
    protected void buildContextMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
        super.buildContextMenu(builder, x, y, modifiers);
        buildMenu(builder, x, y, modifiers);
    }

    public void buildMenu(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
    }

    /**
     * Copies of the items for a paste or duplicate: the items of a plain lane are values that pass
     * through unchanged, in a new list; lanes whose items are clips copy each one.
     */
    public List copyItems(List items) {
        return new ArrayList(items);
    }

    /**
     * The model of the lane the widget shows: the context it was bound to (bindLane). Typed
     * Object: the lanes narrow it to their own model, an automation lane or an automation lane model.
     */
    public Object getLaneModel() {
        final TimelineContext context = getTimelineContext();
        return context instanceof LaneContext ? ((LaneContext) context).lane : context;
    }

    /**
     * Binds an automation lane: the widget works in the lane's context (LaneContext), and the lane is
     * its lane model. An automation lane is no TimelineContext itself (its getParent, getTarget and
     * getValue are the model node's).
     */
    protected final void bindLane(final AutomationLane lane, final boolean owner) {
        bindLane(new LaneContext(lane), owner);
    }

    /**
     * The context of an automation lane widget: the lane it shows, below the root context that all
     * timeline widgets share, whose edit session, ranges, group and peer it takes.
     */
    protected static final class LaneContext implements TimelineContext {
        final AutomationLane lane;

        LaneContext(final AutomationLane lane) {
            this.lane = lane;
        }

        @Override
        public TimelineContext getParent() {
            return TimelineContext.INSTANCE;
        }

        @Override
        public EditSession getEditSession() {
            return getParent().getEditSession();
        }

        @Override
        public ValueRange getValueRange() {
            return getParent().getValueRange();
        }

        @Override
        public ValueRange getViewRange() {
            return getParent().getViewRange();
        }

        @Override
        public Group getGroup() {
            return getParent().getGroup();
        }

        @Override
        public Device2 getPeerContext() {
            return getParent().getPeerContext();
        }
    }

    /**
     * The preset source the lane shows: its lane model when that is one, else none. Narrows the
     * editor's source for the lanes.
     */
    public PresetSourceBase getSource() {
        final Object model = getLaneModel();
        return model instanceof PresetSourceBase ? (PresetSourceBase) model : null;
    }

    // getWidgetTheme() is the lanes' (TimelineLaneWidget's): the theme the lane is drawn with.

    /**
     * The curve walk of AutomationLaneWidget: the points of this lane's curve (getCurveSource(), the curve
     * of the parameter the lane shows) between start and end go to the sink, through AutomationRenderer's point
     * walk, filtered by the lane filter. With withItems the lane's own items are walked after the points when the
     * sink draws clips. A lane without a curve, or a parameter id of null, hands nothing.
     */
    protected void renderLane(final AbstractAudioLane lane, final RenderVisitor visitor,
            final String parameterId, final double start, final double end, final boolean withItems,
            final LaneFilter filter) {
        if (lane == null || parameterId == null || !(visitor instanceof NoteSink) || end < start) {
            return;
        }
        final NoteSink sink = (NoteSink) visitor;
        final CrossingSource source = getCurveSource();
        if (source instanceof AutomationCurve) {
            AutomationRenderer.drawCurvePoints((AutomationCurve) source, sink, start, end, filter, 0,
                    null);
        }
        // The clip's automation: the parameter's expression of the lane's clip's audio event, in the event's own time.
        final Object clip = lane.getAudioClip();
        final AudioClipEvent event = AudioClipEvent.of(clip);
        final ValueCurve expression = event != null ? event.getExpressions().getCurve(parameterId, false) : null;
        if (expression != null && sink.drawsClips()) {
            final double at = ((ArrangerClip) clip).getStartTime() + event.getPosition() - event.getContentOffset();
            AutomationRenderer.drawPoints(source instanceof AutomationCurve ? (AutomationCurve) source : null,
                ExpressionCurvePoint.of(expression, event), sink, start - at, end - at, filter, at, null);
        }
        if (withItems && sink.drawsClips() && !sink.isDone()) {
            renderLane(lane, visitor, start, end);
        }
    }

    /** The view the lane was last attached to, or null while detached. */
    private ClipTimelineView attachedView;

    /** The display the lane was attached to with attachModel, or null while detached. */
    private DisplayHost attachedDisplay;

    /**
     * Attaches the lane to a display: the display becomes the lane's host, so its children find it
     * through getDisplayHost.
     */
    protected void attachModel(final DisplayHost model) {
        attachedDisplay = model;
        setDisplayHost(model);
        repaint();
    }

    /** Detaches the lane from its display and from the view it was attached to. */
    protected void detach() {
        final ClipTimelineView view = attachedView;
        if (view != null) {
            detach(view);
        }
        if (attachedDisplay != null) {
            attachedDisplay = null;
            setDisplayHost(null);
        }
    }

    /** Sets the lane's size, keeping its position. */
    public void setBounds(final LongSize bounds) {
        final LongRectangle current = getBounds();
        setBounds(current.getX(), current.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** The largest size the lane may take: unbounded in both directions here. */
    protected LongSize getMaxBounds() {
        return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    /** The size of the lane's origin area (the corner before the content): none here. */
    public LongSize getOriginBounds() {
        return new LongSize(0L, 0L);
    }

    /** The height the lane's renderers lay its rows out in: its current height. */
    protected long getRenderHeight() {
        return getHeight();
    }

    /** The lane's content length: its current height. */
    protected long computeLength() {
        return getHeight();
    }

    /** The style the lane draws with: the default timeline style. */
    public unnamed.TimelineStyle getStyle() {
        return TimelineStyles.getDefault();
    }

    /** The layout the lane's content is placed by: none for a plain lane. */
    public LaneLayout getLayoutBase() {
        return null;
    }

    /** The scroll model of the lane's vertical axis, set by initTimeline. */
    private ScrollModel verticalScrollModel;

    /**
     * Binds the lane to the track (as initializeLane does) and keeps the vertical scroll model the
     * lane's visible start follows.
     */
    protected void initTimeline(final boolean duplicate, final AbstractAudioLane track,
        final ScrollModel verticalScrollModel) {
        this.verticalScrollModel = verticalScrollModel;
        initializeLane(duplicate, track);
    }

    /** The first visible position on the vertical axis: the scroll model's position, 0 without one. */
    protected long getVisibleStart() {
        return verticalScrollModel != null ? verticalScrollModel.getPosition() : 0L;
    }

    /** The height of the area above the content: the lane's offset from its parent's top. */
    protected long getOriginHeight() {
        return getBounds().getY();
    }

    /** Takes up the bound lane's state again: lays the content out anew and repaints. */
    protected void refreshState() {
        invalidateLayout();
    }

    /** The root of the widget tree the lane is in (the lane itself while it has no parent). */
    public Component getRootNode() {
        Component node = this;
        while (node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }

    /** The end of the lane's time span: its start plus the range it shows. */
    public double getEndTime() {
        return getStartTime() + getVisibleRange();
    }

    /** The number of grid lines per step the lane's values snap to (its grid divisions). */
    protected int getGridDensity() {
        return getGridDivisions();
    }

    /** A time of the arrangement as a time of the lane: moved back by the lane's offset. */
    public double toLocalTime(final double time) {
        return time - getOffset();
    }
}
