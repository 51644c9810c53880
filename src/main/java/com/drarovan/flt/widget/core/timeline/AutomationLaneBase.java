package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.EventDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.LaneEditInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.PositionInteraction;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EventHitRender;
import com.drarovan.flt.widget.core.timeline.renderer.LaneHitRender;
import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsContextImpl;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ProcessorHandle;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.windowing_system.ModifierState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.ActionContext;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.MouseButton;
import unnamed.CurveEvent;
import unnamed.DisplayHost;
import unnamed.EventHandle;
import unnamed.EventMarker;
import unnamed.EventUtils;
import unnamed.ExpressionTypes;
import unnamed.InputModifiers;
import unnamed.AbstractDragInteraction;
import unnamed.Invariant;
import unnamed.LaneHandle;
import unnamed.LaneLayout;
import unnamed.MouseAction;
import unnamed.NamedConsumerWidget;
import unnamed.MouseActionEvent;
import unnamed.NormalizedGrid;
import unnamed.PanelModel;
import unnamed.PanelSource;
import unnamed.Platform;
import unnamed.Segment;
import unnamed.SegmentHandle;
import unnamed.TimeGrid;
import unnamed.ModulatedParameter;
import unnamed.SnapFilter;
import unnamed.GridSettings;
import unnamed.Timeline;

/**
 * Base for timeline widgets that show and edit automation lanes. Press handling picks one
 * interaction: a picked event, then a lane hit, then a subclass hit interaction, then the
 * superclass default. The active lane, handle and cached position stay set until clearCachedState
 * resets them at the end or cancel of an interaction.
 */
public abstract class AutomationLaneBase extends LaneEditWidgetBase implements ClipEventModel, ItemSource {

    /**
     * Cleared by disableInteractionTemporarily and set again by enableInteraction or the scheduled
     * task; while false, the context menu offers neither delete nor insert.
     */
    protected boolean interactionEnabled = true;
    private AutomationLane activeLane;
    private List eventList;
    private LaneHandle activeLaneHandle;
    /**
     * Holds -Double.MAX_VALUE when nothing is cached; clearCachedState tests for that value (and
     * for an active lane or handle) to avoid needless invalidation.
     */
    private double cachedPosition;
    private AutomationEvent hoveredEvent;

    protected AutomationLaneBase() {
    }

    /**
     * The layout is attached first so that refreshLayout sees the new layout.
     */
    protected final void refreshWithLayout(final LaneLayout layout, final boolean bool) {
        super.attach(layout, bool);
        this.refreshLayout();
    }

    /**
     * The same refresh for a timeline context: the lane is bound in the context (none for null)
     * before refreshLayout; with bool set it is redrawn at once, as attach does for a layout.
     */
    protected final void refreshWithLayout(final unnamed.TimelineContext context, final boolean bool) {
        this.bindContext(context);
        if (bool) {
            this.invalidate();
        }
        this.refreshLayout();
    }

    /** The host of the lane: the project document its edits run in, as the lane finds it when asked. */
    public HostInfo getHost() {
        return new HostInfo() {
            @Override
            public Object getHostObject() {
                return getDocument();
            }
        };
    }

    public Timeline getTimeline() {
        return this.getContext().getActiveTimeline();
    }

    public List filterVisibleEvents(final List list) {
        return list;
    }

    protected boolean canResetCurvature() {
        return true;
    }

    protected boolean isInteractive() {
        return false;
    }

    protected boolean isPreviewOnly() {
        return false;
    }

    @Override
    public int getHitPadding() {
        // Four units scaled to pixels, so the hit tolerance keeps the same visual size on every
        // display scale.
        return (int) this.scaleToPixels(4L);
    }

    protected abstract void paintEvents(final double value, final double position, final ActionContext context, final AutomationLane lane, final LaneHandle handle, final TimeGrid grid);

    protected abstract void drawSegment(final Segment segment, final double x, final double y);

    protected abstract void drawEvent(final EventMarker marker, final double x, final double y, final boolean selected);

    public abstract LaneLayout createLaneLayout(final AutomationLane lane);

    protected abstract BaseTimelineRenderer createRenderer(final GraphicsContext graphics, final LongRectangle bounds);

    @Override
    public double getPosition() {
        return this.getCurrentPosition();
    }

    int getGridDivisions() {
        // Divisions grow with zoom and are rounded up: a zoom factor of 1.3 gives ceil(5.2) = 6,
        // and any positive zoom gives at least 1.
        return (int) Math.ceil(this.getZoomFactor() * 4.0);
    }

    /**
     * The position is shifted by getOffset before snapping; the lane, handle and grid arguments
     * are not used here.
     */
    public double snapPositionRelative(final double position, final ModulatedParameter lane, final SnapFilter handle, final GridSettings grid, final boolean roundUp) {
        return GridMath.gridFraction(this.getWidthPixels(), position - this.getOffset(), this.getGridDivisions(), roundUp);
    }

    @Override
    public double snapPosition(final double position, final ModulatedParameter lane, final SnapFilter handle, final GridSettings grid) {
        // Unlike snapPositionRelative, the offset is added back after snapping, so the result is
        // in the same space as the input.
        return this.getOffset() + GridMath.scaledGridSpan(this.getWidthPixels(), position, this.getGridDivisions());
    }

    /**
     * Time passes through the grid's normalized space only when a value mapper exists; the grid
     * must then be a NormalizedGrid or the cast fails. With no mapper the time is returned
     * unchanged.
     */
    public double toDisplayTime(double time) {
        final unnamed.ValueMapper valueMapper = this.getValueMapper();
        if (valueMapper != null) {
            final NormalizedGrid normalizedGrid = (NormalizedGrid) this.getGrid();
            time = normalizedGrid.fromNormalized(valueMapper.convert(normalizedGrid.toNormalized(time)));
        }
        return time;
    }

    public long getOffset() {
        return 0L;
    }

    public int getWidthPixels() {
        return (int) this.getWidthValue();
    }

    /** The grid resolution the lane snaps with: its width in pixels, as the snap methods above use it. */
    public long getResolution() {
        return this.getWidthPixels();
    }

    @Override
    public com.drarovan.flt.widget.theme.WidgetTheme getTheme() {
        return this.getThemeBinding().getThemeSource().getCurrent();
    }

    public unnamed.ValueMapper getValueMapper() {
        return null;
    }

    @Override
    protected AbstractDragInteraction createPressInteraction(final MouseButton clickType, final DoublePoint point, final InputModifiers input, final double visibleStart, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        return super.createPressInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
    }

    @Override
    protected AbstractDragInteraction createSelectionInteraction(final MouseButton clickType, final DoublePoint point, final InputModifiers input, final double visibleStart, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        // Only a SELECTION click on an interactive widget is handled here. A picked event wins
        // over a lane hit, and a lane hit wins over findHitInteraction.
        if (this.isInteractive() && clickType.equals(MouseButton.SELECTION)) {
            final EventHitRender buildRender = this.buildRender(point, input, visibleStart, visibleEnd, graphics, bounds);
            // Stored in the field because createInteractionFromRender reads hoveredEvent rather
            // than the render.
            this.hoveredEvent = buildRender.getPickedEvent();
            if (this.hoveredEvent != null) {
                return this.createInteractionFromRender(buildRender, clickType, point, input);
            }
            final double fromPixels = this.fromPixels(point.getX());
            final LaneHitRender hitRenderer = this.createHitRenderer(point, fromPixels, this);
            this.placeRender(hitRenderer, visibleStart, visibleEnd);
            // The active lane and handle are set even when no lane is hit, so stale values from an
            // earlier press get overwritten with null.
            this.activeLane = hitRenderer.getHitLane();
            this.activeLaneHandle = hitRenderer.getHitHandle();
            final AutomationEvent hitEvent = hitRenderer.getHitEvent();
            if (this.activeLane != null) {
                final TimeGrid grid = this.getGrid();
                return this.createEventInteraction(this.activeLane, this.activeLaneHandle, grid, hitEvent, clickType, point, input);
            }
            final AbstractDragInteraction hitInteraction = this.findHitInteraction(fromPixels);
            // The hit interaction is used only when the snapped current position is within 5
            // scaled pixels of the pointer's y. activeLane is always null on this path.
            if (hitInteraction != null && Math.abs(this.snapPosition(this.getCurrentPosition(), this.activeLane, this.activeLaneHandle, this.getGrid()) - point.getY()) < this.scaleToPixels(5L)) {
                return hitInteraction;
            }
        }
        return super.createSelectionInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
    }

    protected AbstractDragInteraction findHitInteraction(final double position) {
        return null;
    }

    protected AbstractDragInteraction createInteractionFromRender(final EventHitRender render, final MouseButton clickType, final DoublePoint point, final InputModifiers input) {
        assert Invariant.isTrue(this.isInteractive());
        final AutomationEvent pickedEvent = render.getPickedEvent();
        assert Invariant.isTrue(pickedEvent != null);
        if (clickType.equals(MouseButton.SELECTION)) {
            final AutomationLane lane = (AutomationLane) pickedEvent.getLane();
            assert Invariant.isTrue(lane != null);
            final TimeGrid grid = lane.getGrid();
            // With Alt held on a grid-enabled lane, the curve edit covers the segment that ends at
            // the hovered event, so the previous event is included when one exists.
            if (input.isAltDown() && grid.isEnabled()) {
                final int index = lane.indexOf(this.hoveredEvent);
                // The hovered event must belong to the picked event's lane.
                assert Invariant.isTrue(index >= 0);
                final ArrayList<AutomationEvent> list = new ArrayList<AutomationEvent>(2);
                if (index > 0) {
                    list.add( (AutomationEvent) lane.get(index - 1));
                }
                list.add(this.hoveredEvent);
                return this.createCurveInteraction(lane, (CurveEvent) pickedEvent, list, point, pickedEvent.getRangeValue());
            }
            // Alt held on a disabled grid gives no interaction, and the caller then gets null.
            if (!input.isAltDown()) {
                this.activeLane = lane;
                this.activeLaneHandle = render.getPickedEventHandle();
                // Falls back to the segment handle when the pick hit a segment rather than an
                // event.
                if (this.activeLaneHandle == null) {
                    this.activeLaneHandle = render.getPickedSegmentHandle();
                }
                return this.createDragInteraction(render);
            }
        }
        return null;
    }

    protected AbstractDragInteraction createEventInteraction(final AutomationLane lane, final LaneHandle handle, final TimeGrid grid, final AutomationEvent event, final MouseButton clickType, final DoublePoint point, final InputModifiers input) {

        assert Invariant.isTrue(this.isInteractive());
        if (clickType.equals(MouseButton.SELECTION)) {
            final double fromPixels = this.fromPixels(point.getX());
            List singletonList = null;
            if (event != null) {
                singletonList = Collections.singletonList(event);
            }
            // Alt plus an enabled grid and a hit event starts a curve edit. Otherwise the
            // pointer's time is resolved to a lane value before one of the other edits is chosen.
            if (event != null && input.isAltDown() && grid.isEnabled()) {
                return this.createCurveInteraction(lane, null, singletonList, point, fromPixels);
            }
            final ModifierState modifierState = this.getDisplayHost().getDisplay().getModifiers();
            final double time = EventUtils.toTime(this.createLaneLayout(lane), fromPixels, lane);
            final double resolve = ExpressionTypes.resolve(lane.getEvents(), time, lane.getGrid(), false);
            // Primary modifier on an event gives a neighbour range edit; adding Shift widens it to
            // every event in the lane.
            if (event != null && input.contains(modifierState.getPrimary())) {
                if (input.contains(InputModifiers.SHIFT)) {
                    return this.createSegmentInteraction(lane, handle, grid, event, point, input, fromPixels, resolve);
                }
                return this.createNeighbourInteraction(lane, handle, grid, event, point, input, fromPixels, resolve);
            }
            else {
                return this.createLaneInteraction(lane, handle, grid, fromPixels, resolve, point, input);
            }
        }
        return null;
    }

    protected AbstractDragInteraction createLaneInteraction(final ModulatedParameter lane, final SnapFilter handle, final GridSettings grid, final double position, final double value, final DoublePoint point, final InputModifiers input) {

        assert Invariant.isTrue(this.isInteractive());
        final ProcessorHandle processor = ProcessorLookup.find((ProcessorHost) this.getHost().getHostObject());
        return new LaneEditInteraction(this, lane, handle, grid, point, input, position, value, null, Collections.EMPTY_LIST, this.getPalette(), processor);
    }

    protected AbstractDragInteraction createDragInteraction(final EventHitRender render) {
        assert Invariant.isTrue(this.isInteractive());
        final Context2 context2 = (Context2) render.getPickedObject();
        final AutomationEvent pickedEvent = render.getPickedEvent();
        final EventHandle eventHandle = render.getPickedEventHandle();
        final SegmentHandle segmentHandle = render.getPickedSegmentHandle();
        final double pickedValue = render.getPickedValue();
        final AutomationLane lane = (AutomationLane) pickedEvent.getLane();
        final DoublePoint pickPoint = render.getPickPoint();
        // An event handle is preferred over a segment handle; the drag starts from the picked
        // event's current curvature.
        final AutomationEventDragAction automationEventDragAction = new AutomationEventDragAction(this, lane, eventHandle != null ? eventHandle : segmentHandle, this.getGrid(), pickPoint, render.getPickOffset(), false, true, pickedValue, pickedEvent.getCurvature());
        return new EventDragInteraction(this, context2, automationEventDragAction, pickPoint, this.getNoteSelection(), false);
    }

    protected AbstractDragInteraction createCurveInteraction(final AutomationLane lane, final CurveEvent curveEvent, final List list, final DoublePoint point, final double value) {
        assert Invariant.isTrue(this.isInteractive());
        return new CurveInteraction(this, lane, curveEvent, list, point, value);
    }

    protected AbstractDragInteraction createNeighbourInteraction(final AutomationLane lane, final LaneHandle handle, final TimeGrid grid, final AutomationEvent event, final DoublePoint point, final InputModifiers input, final double position, final double value) {
        assert Invariant.isTrue(this.isInteractive());
        // list holds the event and its next neighbour; list2 also holds the previous one, so it
        // has at most 3 entries. When the event is not in the lane, both lists hold only the event
        // itself.
        final ArrayList<AutomationEvent> list = (ArrayList<AutomationEvent>) new ArrayList<AutomationEvent>(2);
        list.add(event);
        final ArrayList<AutomationEvent> list2 = (ArrayList<AutomationEvent>) new ArrayList<AutomationEvent>(3);
        list2.add(event);
        final int index = lane.indexOf(event);
        if (index >= 0) {
            if (index > 0) {
                list2.add( (AutomationEvent) lane.get(index - 1));
            }
            if (index + 1 < lane.size()) {
                list.add( (AutomationEvent) lane.get(index + 1));
                list2.add( (AutomationEvent) lane.get(index + 1));
            }
        }
        return new EventRangeInteraction(this, lane, handle, grid, event, list, list2, point, input, true, position, value);
    }

    protected AbstractDragInteraction createSegmentInteraction(final AutomationLane lane, final LaneHandle handle, final TimeGrid grid, final AutomationEvent event, final DoublePoint point, final InputModifiers input, final double position, final double value) {
        assert Invariant.isTrue(this.isInteractive());
        final List events = lane.getEvents();
        // The lane's whole event list is passed as both ranges.
        return new EventRangeInteraction(this, lane, handle, grid, event, events, events, point, input, false, position, value);
    }

    @Override
    protected AbstractDragInteraction createDefaultInteraction(final MouseButton clickType, final DoublePoint point, final InputModifiers input, final double visibleStart, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        return super.createDefaultInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
    }

    @Override
    protected AbstractDragInteraction createAltInteraction(final MouseButton clickType, final DoublePoint point, final InputModifiers input, double value, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        if (clickType.equals(MouseButton.SELECTION)) {
            // Overwrites the incoming value with the pointer's local value; for other click types
            // the caller's value is passed on.
            value = this.toLocalValue(this.fromPixels(point.getX()), input);
            return new PositionInteraction(value);
        }
        return super.createAltInteraction(clickType, point, input, value, visibleEnd, graphics, bounds);
    }

    @Override
    protected AbstractDragInteraction createDetachedInteraction(final MouseButton clickType, final DoublePoint point, final InputModifiers input, final double visibleStart, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        if (this.isInteractive() && clickType.equals(MouseButton.SELECTION)) {
            // Cached so that clearCachedState can later tell there is state to reset.
            this.cachedPosition = this.fromPixels(point.getX());
            final LaneHitRender hitRenderer = this.createHitRenderer(point, this.cachedPosition, this);
            // The hit renderer is hidden in preview-only mode.
            hitRenderer.setVisible(!this.isPreviewOnly());
            this.placeRender(hitRenderer, visibleStart, visibleEnd);
            this.activeLane = hitRenderer.getHitLane();
            this.activeLaneHandle = hitRenderer.getHitHandle();
            if (this.activeLane != null) {
                final double time = EventUtils.toTime(this.createLaneLayout(this.activeLane), this.cachedPosition, this.activeLane);
                final double resolved = ExpressionTypes.resolve(this.activeLane.getEvents(), time, this.activeLane.getGrid(), false);
                return new LaneDrawInteraction(this, this.activeLane, this.activeLaneHandle, this.getGrid(), this.cachedPosition, resolved, clickType, point, input);
            }
        }
        return super.createDetachedInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
    }

    protected abstract LaneHitRender createHitRenderer(final DoublePoint point, final double position, final AutomationLaneBase owner);

    protected EventHitRender buildRender(final DoublePoint point, final InputModifiers input, final double visibleStart, final double visibleEnd, final GraphicsContext graphics, final LongRectangle bounds) {
        final BaseTimelineRenderer renderer = this.createRenderer(graphics, bounds);
        final EventHitRender render = new EventHitRender(renderer, point, input);
        render.setEnabled(true);
        this.layoutRender(render, visibleStart, visibleEnd, false);
        return render;
    }

    @Override
    protected boolean handleHover(final double x, final double y, final InputModifiers input) {
        return super.handleHover(x, y, input);
    }

    @Override
    protected void applyMenuAction(final MouseActionEvent event) {
        super.applyMenuAction(event);
    }

    @Override
    protected NamedConsumerWidget createContextMenu(final double x, final double y, final InputModifiers input) {
        final double fromPixels = this.fromPixels(x);
        final double value = this.toLocalValue(fromPixels, input);
        final DoublePoint point = new DoublePoint(x, y);
        final LongRectangle visibleBounds = this.getVisibleBounds();
        final double visibleStart = this.toLocalPosition((double) visibleBounds.getLeft());
        final double visibleEnd = this.toLocalPosition((double) visibleBounds.getRight());
        // Insert is offered by default and suppressed when an event is hit or a curvature reset
        // applies.
        boolean offerInsert = true;
        Object menuAction = null;
        if (this.isInteractive()) {
            // The negative visible offsets move drawing so the visible area starts at the origin
            // for the hit test.
            final GraphicsContext graphics = new GraphicsContextImpl(this.getCanvas().getSurface(), -visibleBounds.getLeft(), -visibleBounds.getTop(), true);
            final AutomationEvent hitEvent = this.buildRender(point, input, visibleStart, visibleEnd, graphics, visibleBounds).getPickedEvent();
            offerInsert = (hitEvent == null);
            graphics.assertValid();
            // With Alt held, the menu offers a curvature reset instead of delete.
            if (this.canResetCurvature() && input.isAltDown()) {
                if (hitEvent != null) {
                    final CurveEvent curveEvent = (CurveEvent) hitEvent;
                    // Curvature is also cleared on the previous event, since both shape the curve
                    // around the hit event.
                    menuAction = new MouseAction(Platform.getString("mouse.automation.reset_curvature.desc"), event -> {
                        curveEvent.setCurvature(0.0);
                        final AutomationLane lane = (AutomationLane) curveEvent.getLane();
                        final int index = lane.indexOf(hitEvent);
                        if (index > 0) {
                            ((CurveEvent) lane.get(index - 1)).setCurvature(0.0);
                        }
                    });
                }
                else {
                    // No event was picked directly, so the lane hit is tried to find a curve
                    // segment under the pointer.
                    final LaneHitRender hitRenderer = this.createHitRenderer(point, fromPixels, this);
                    this.placeRender(hitRenderer, visibleStart, visibleEnd);
                    final CurveEvent curveEvent = (CurveEvent) hitRenderer.getHitEvent();
                    if (curveEvent != null) {
                        menuAction = new MouseAction(Platform.getString("mouse.automation.reset_curvature.desc"), event -> curveEvent.setCurvature(0.0));
                        offerInsert = false;
                    }
                }
            }
            else if (hitEvent != null && this.interactionEnabled) {
                final AutomationLane lane = (AutomationLane) hitEvent.getLane();
                assert Invariant.isTrue(lane != null);
                if (lane != null) {
                    menuAction = new MouseAction(Platform.getString("mouse.automation.delete.desc"), event -> lane.removeEvent(hitEvent));
                }
            }
        }
        // The insert item replaces any action chosen above whenever insert is still allowed.
        if (offerInsert) {
            menuAction = this.createInsertMenuItem(point, input, fromPixels, value, visibleStart, visibleEnd);
        }
        // Any temporary disable is lifted once the menu is built.
        this.enableInteraction();
        return (MouseAction) menuAction;
    }

    protected MouseAction createInsertMenuItem(final DoublePoint point, final InputModifiers input, final double position, final double value, final double visibleStart, final double visibleEnd) {
        if (this.isInteractive() && this.interactionEnabled && !this.isPreviewOnly()) {
            final LaneHitRender hitRenderer = this.createHitRenderer(point, position, this);
            hitRenderer.setVisible(true);
            this.placeRender(hitRenderer, visibleStart, visibleEnd);
            final AutomationLane lane = hitRenderer.getHitLane();
            final AutomationEvent hitEvent = hitRenderer.getHitEvent();
            final LaneHandle handle = hitRenderer.getHitHandle();
            final TimeGrid grid = hitRenderer.getHitGrid();
            // No insert over an existing event or where no grid was hit.
            if (hitEvent != null || grid == null) {
                return null;
            }
            return new MouseAction(Platform.getString("mouse.automation.insert.desc"), (java.util.function.Consumer<MouseActionEvent>) event -> {
                double insertPosition;
                // Inside a lane the position comes from the computed value; outside, it comes from
                // the pointer snapped to the widget's grid divisions, rounded up.
                if (lane != null && handle != null && !hitRenderer.isOutsideLane()) {
                    insertPosition = lane.positionOf(hitRenderer.computeValue(lane, handle), true);
                }
                else {
                    insertPosition = GridMath.gridFraction(this.getWidthValue(), event.getPointerPosition(), this.getGridDivisions(), true);
                }
                this.paintEvents(value, insertPosition, event, lane, handle, grid);
            });
        }
        return null;
    }

    @Override
    protected void onInteractionEnded(final AbstractDragInteraction interaction) {
        super.onInteractionEnded(interaction);
        // Only interactions owned by this widget clear its state, and only while it is attached.
        if (this.isAttached() && interaction.getOwner() == this) {
            this.clearCachedState();
        }
    }

    @Override
    protected void onInteractionCancelled() {
        // State is cleared before the superclass handles the cancel.
        this.clearCachedState();
        super.onInteractionCancelled();
    }

    protected final void clearCachedState() {
        if (this.isAttached()) {
            assert Invariant.check(this.isAttached());
            // -Double.MAX_VALUE marks that no position is cached; a press that picked a lane or
            // event leaves the active lane and handle set without one
            if (this.cachedPosition != -Double.MAX_VALUE || this.activeLane != null || this.activeLaneHandle != null) {
                this.cachedPosition = -Double.MAX_VALUE;
                this.activeLane = null;
                this.activeLaneHandle = null;
                this.eventList = null;
                this.invalidate();
            }
        }
    }

    public List getEventList() {
        return this.eventList;
    }

    public void setEventList(final List list) {
        // Unequal lists trigger a redraw; setting an equal list does nothing.
        if (!Objects.equals(list, this.eventList)) {
            this.eventList = list;
            this.invalidate();
        }
    }

    public void clearEventList() {
        if (this.eventList != null) {
            this.eventList = null;
            this.invalidate();
        }
    }

    public AutomationLane getActiveLane() {
        return this.activeLane;
    }

    public LaneHandle getActiveLaneHandle() {
        return this.activeLaneHandle;
    }

    public PanelModel getPanelModel(final PanelSource source) {
        return source.getModel();
    }

    public void enableInteraction() {
        this.interactionEnabled = true;
    }

    // Interaction is re-enabled once the display's frame delay has passed.
    public void disableInteractionTemporarily() {
        this.interactionEnabled = false;
        final DisplayHost displayHost = this.getDisplayHost();
        if (displayHost != null) {
            // One more than the frame delay, so at least one frame passes before interaction is
            // enabled again. With no display host, interaction stays off until enableInteraction
            // is called.
            final long delay = (long) displayHost.getDisplay().getFrameDelay() + 1L;
            Platform.getScheduler().schedule(() -> this.interactionEnabled = true, delay);
        }
    }

    /** The time that one pixel of the lane spans, at the lane's current zoom. */
    public double getTimePerPixel() {
        return this.xToTime(1.0) - this.xToTime(0.0);
    }

    /**
     * The selection that a list drag started on the lane checks its edits against: the lane's
     * note selection.
     */
    public unnamed.NoteSelection getHoveredEvent() {
        return this.getSelection();
    }

    /** The extent of the lane's value axis, in pixels: its height, values running bottom to top. */
    public long getValueAxisExtent() {
        return this.getLongHeight();
    }

    /** The value of the parameter's curve at the time (the last event at or before it). */
    public double getValueAt(final ModulatedParameter parameter, final double time, final boolean highSide) {
        return ExpressionTypes.resolve(parameter.getEvents(), time, null, highSide);
    }

    /** Repaints the area of the lane (x, y, width, height in pixels). */
    public void requestRepaint(final long x, final long y, final long width, final long height) {
        this.repaint(new LongRectangle(x, y, width, height));
    }

    /** The value type the lane shows values in: that of the active lane; null while none is active. */
    public unnamed.ValueType getDisplayValueType() {
        return this.activeLane != null ? ((ModulatedParameter) this.activeLane).getValueType() : null;
    }

    /** Readies the lane's selection for an edit (pending changes published, preview dropped). */
    public void prepareEdit() {
        this.getSelection().prepareEdit();
    }

    /** The items the lane's selection shows while a drag is under way (dropped when it ends). */
    public List getPreview() {
        return this.getNoteSelection().getPreview();
    }

    // ---- Value edit of a drag (AutomationValueDragAction): the value of the parameter's envelope
    // (its events, points {time, value} in time order) at a time, shown while the drag runs and
    // written when it ends. Values are normalized, 0 at the bottom of the lane and 1 at the top.

    private double editValue;

    /** The value range of the lane's timeline context, or null without one. */
    public unnamed.ValueRange getLaneValueRange() {
        final unnamed.TimelineContext context = this.getTimelineContext();
        return context != null ? context.getValueRange() : null;
    }

    /** Starts a value edit at the value the active lane has at the lane's position. */
    public void beginValueEdit() {
        this.prepareEdit();
        this.editValue = this.activeLane != null
            ? this.getValueAt((ModulatedParameter) this.activeLane, this.getPosition(), false) : 0.0;
    }

    /** The value of the edit under way (the last one shown or written). */
    public double getCurrentValue() {
        return this.editValue;
    }

    /** Shows the value (as the edit's current value) without writing it to the parameter. */
    public void previewValue(final ModulatedParameter parameter, final unnamed.AutomationContext context,
                             final unnamed.GridSettings range, final double time, final double value) {
        this.editValue = value;
        this.repaint();
    }

    /**
     * Writes the value at the time into the parameter's envelope: the point at that time takes
     * the value, or a point is inserted there in time order.
     */
    public void applyValue(final ModulatedParameter parameter, final unnamed.AutomationContext context,
                           final unnamed.GridSettings range, final double time, final double value, final int flags) {
        this.editValue = value;
        this.setPointValue(parameter.getEvents(), time, value);
        this.repaint();
    }

    /**
     * Shows a drag over the item (ClipDragHandle): the drag's position is cached as the lane's
     * position and its value, snapped as snapPosition snaps it, becomes the edit's current value.
     * clearCachedState drops them when the drag ends.
     */
    public void moveNote(final ModulatedParameter item, final unnamed.ValueMapper target,
                         final unnamed.ValueRange range, final double position, final double value) {
        this.cachedPosition = position;
        this.editValue = this.snapPosition(value, item, target, range);
        this.repaint();
    }

    /** Ends the value edit. */
    public void endValueEdit() {
        this.repaint();
    }

    /** Puts the point (time, value) in the envelope, replacing the point at that time. */
    protected void setPointValue(final List points, final double time, final double value) {
        int index = 0;
        while (index < points.size()) {
            final Object p = points.get(index);
            final double pointTime = p instanceof double[] ? ((double[]) p)[0] : Double.NaN;
            if (pointTime == time) {
                points.set(index, new double[] {time, value});
                return;
            }
            if (pointTime > time) {
                break;
            }
            index++;
        }
        points.add(index, new double[] {time, value});
    }

    /** The value at the height y (pixels from the top): 1 at the top of the lane, 0 at the bottom. */
    public double getValueForY(final double y, final ModulatedParameter parameter, final unnamed.AutomationContext context,
                               final unnamed.GridSettings range, final boolean clamp) {
        final long height = this.getValueAxisExtent();
        final double value = height > 0 ? 1.0 - y / height : 0.0;
        return clamp ? unnamed.MathUtils.clamp(value, 0.0, 1.0) : value;
    }

    /** The value mirrored in the normalized range. */
    public double invertValue(final double value) {
        return 1.0 - value;
    }

    /** The modulation source the lane edits: its active lane; null while none is active. */
    public unnamed.ModulationSource getModulationSource() {
        return this.activeLane != null ? (ModulatedParameter) this.activeLane : null;
    }

    /** The warp mode of the track view the lane belongs to. */
    public unnamed.WarpMode2 getWarpMode() {
        final unnamed.TimelineContext context = this.getTimelineContext();
        return context != null ? context.getTrackView() : null;
    }

    /** Event drags edit through the lane's selection. */
    public unnamed.LaneEditorHost getEditorHost() {
        return new unnamed.LaneEditorHost() {
            @Override
            public unnamed.EventEditor getEditor() {
                return AutomationLaneBase.this.getSelection().getEventEditor();
            }

            @Override
            public void startEditing() {
                AutomationLaneBase.this.prepareEdit();
            }
        };
    }

    /** The envelope the lane's edits go to: the active lane; null while none is active. */
    public AutomationLane getEditModel() {
        return this.activeLane;
    }

    /** The value steps a drag across the width moves through: one a pixel, at least one. */
    public long getStepCount(final int widthPixels) {
        return Math.max(1, widthPixels);
    }

    /** The layout of a parameter's lane; the parameter is one of the lane's automation lanes. */
    public LaneLayout createLaneLayout(final ModulatedParameter parameter) {
        return this.createLaneLayout((AutomationLane) parameter);
    }

    /** The value a lane without points has: the active lane's default, 0 while no lane is active. */
    @Override
    public double getDefaultValue() {
        final Object value = this.activeLane != null ? this.activeLane.getDefault() : null;
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
    }

    /** The position under the pixel x, snapped to the lane's grid (as snapPosition snaps it). */
    public double quantize(final double x) {
        return this.snapPosition(this.fromPixels(x), null, null, null);
    }

    /**
     * Adds an automation point at the time and value to the parameter's events, through the lane's
     * event editor: at its place in time for index -1, else at the index given. The item and
     * target are the parameter's active automation item and target, whose events the parameter
     * holds.
     */
    public void addAutomationPoint(final ModulatedParameter parameter, final unnamed.ItemFilter item,
            final unnamed.ValueTarget target, final double time, final double value, final int index) {
        if (index < 0) {
            parameter.insertEvent(time, value, 0.0, getEventEditor());
            parameter.commitInsert();
        } else {
            final java.util.List events = parameter.getEvents();
            events.add(Math.min(index, events.size()), new double[] { time, value, 0.0 });
        }
    }

    /**
     * A lane the widget draws: the automation lane, the handle it is edited through, and the row it
     * is drawn in (top and height, in pixels).
     */
    public static final class LaneRow {
        private final AutomationLane lane;
        private final LaneHandle handle;
        private final double top;
        private final double height;

        public LaneRow(final AutomationLane lane, final LaneHandle handle, final double top, final double height) {
            this.lane = lane;
            this.handle = handle;
            this.top = top;
            this.height = height;
        }

        public AutomationLane getLane() {
            return lane;
        }

        public LaneHandle getHandle() {
            return handle;
        }

        public double getTop() {
            return top;
        }

        public double getHeight() {
            return height;
        }

        public boolean contains(final double y) {
            return y >= top && y < top + height;
        }
    }

    /** The lanes the widget draws, top to bottom. */
    private final List<LaneRow> laneRows = new ArrayList<>();

    /** Adds a lane the widget draws, in the row given; a lane added again moves to the new row. */
    public void addLane(final AutomationLane lane, final LaneHandle handle, final double top, final double height) {
        removeLane(lane);
        laneRows.add(new LaneRow(lane, handle, top, height));
    }

    public void removeLane(final AutomationLane lane) {
        laneRows.removeIf(row -> row.getLane() == lane);
    }


    /** The inset of a row's value range from its edges: the hit padding, at most a quarter of the row. */
    private double valueInset(final double height) {
        return Math.min(this.getHitPadding(), height / 4.0);
    }

    /** The y of a value in a row at top of the height: 1 at its top, 0 at its bottom, inside its value inset. */
    public double valueToY(final double top, final double height, final double value) {
        final double inset = valueInset(height);
        return top + inset + (1.0 - value) * (height - 2.0 * inset);
    }

    /** The value at the y in a row at top of the height (valueToY's inverse); 0.5 in a row too low for values. */
    public double yToValue(final double top, final double height, final double y) {
        final double inset = valueInset(height);
        final double inner = height - 2.0 * inset;
        return inner > 0.0 ? 1.0 - (y - top - inset) / inner : 0.5;
    }

    /** The lane's event nearest the time, when it lies within the hit padding of it; else null. */
    private AutomationEvent eventNear(final AutomationLane lane, final double time) {
        AutomationEvent nearest = null;
        double best = this.getHitPadding();
        for (final Object o : lane.getEvents()) {
            if (o instanceof AutomationEvent) {
                final double distance = Math.abs(((AutomationEvent) o).getTime() - time) * this.getScale();
                if (distance <= best) {
                    best = distance;
                    nearest = (AutomationEvent) o;
                }
            }
        }
        return nearest;
    }

    /**
     * Hit-tests the lanes the widget draws: the lane whose row holds the point is recorded in the
     * render, with the grid, the value under the point (1 at the top of the row's value range, 0 at
     * its bottom), whether the point lies beyond that range, and the lane's event at the point's
     * time. Nothing is recorded for a time outside the visible range or a point in no row.
     */
    /**
     * Hit-tests the lanes for the render over the time range from start to end (see placeRender);
     * a render that is no lane hit render records nothing.
     */
    public void applyRange(final com.drarovan.flt.widget.core.timeline.renderer.BaseOffsetRenderer render, final double start, final double end) {
        if (render instanceof LaneHitRender) {
            placeRender((LaneHitRender) render, start, end);
        }
    }

    protected void placeRender(final LaneHitRender render, final double visibleStart, final double visibleEnd) {
        final double position = render.getPosition();
        if (position < visibleStart || position > visibleEnd) {
            return;
        }
        final double y = render.getPoint().getY();
        for (final LaneRow row : laneRows) {
            if (!row.contains(y)) {
                continue;
            }
            double value = yToValue(row.getTop(), row.getHeight(), y);
            final boolean outside = value < 0.0 || value > 1.0;
            value = Math.max(0.0, Math.min(1.0, value));
            render.hit(row.getLane(), row.getHandle(), this.getGrid(), eventNear(row.getLane(), position), value, outside);
            return;
        }
    }

    /**
     * Offers the render every point of its lanes' arrangement automation drawn in the visible
     * range: each where the lane draws it, at its time and value in its lane's row (1 at the top,
     * 0 at the bottom), the event itself as the picked object and its time as the picked value (the
     * time a drag of it starts from). Lanes edited through another handle than an event's offer
     * none. The last flag is not used here.
     */
    protected void layoutRender(final EventHitRender render, final double visibleStart, final double visibleEnd, final boolean flag) {
        for (final LaneRow row : laneRows) {
            if (row.getHandle() != null && !(row.getHandle() instanceof EventHandle)) {
                continue;
            }
            for (final Object o : row.getLane().getArrangementEvents()) {
                final AutomationEvent event = (AutomationEvent) o;
                if (event.getTime() < visibleStart || event.getTime() > visibleEnd) {
                    continue;
                }
                render.offerEvent(event, event, (EventHandle) row.getHandle(),
                        this.timeToX(event.getTime()), valueToY(row.getTop(), row.getHeight(), event.getRangeValue()), event.getTime());
            }
        }
    }
}
