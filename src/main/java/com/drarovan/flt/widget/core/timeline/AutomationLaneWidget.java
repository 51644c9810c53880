package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.AutomationValueDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteAutomationDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HighlightRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor;
import com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2;
import com.drarovan.flt.widget.core.timeline.renderer.SelectionRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ZeroOffsetRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.OffscreenGraphics;

import java.util.Collection;
import java.util.List;

import unnamed.AbstractAudioLane;
import unnamed.AudioClipEvent;
import unnamed.AutomationBinding;
import unnamed.AutomationCurve;
import unnamed.AutomationLaneModel;
import unnamed.BindingLookup;
import unnamed.ChangeEvent;
import unnamed.Alignment;
import unnamed.Assertions3;
import unnamed.ClipExpressionLaneModel;
import unnamed.Color3;
import unnamed.ColorProvider;
import unnamed.Controllable;
import unnamed.CrossingSource;
import unnamed.EventHandler;
import unnamed.FixedStepGrid;
import unnamed.HitTarget;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.Parameter4;
import unnamed.ParameterMapping;
import unnamed.AbstractDragInteraction;
import unnamed.RangeParameter;
import unnamed.ValueContext;
import unnamed.ModulatedParameter;
import unnamed.ClipTimelineView;
import unnamed.PressContext;
import unnamed.ScrollModel;
import unnamed.ViewType;
import unnamed.ViewTypes;
import unnamed.Zoomable;

public class AutomationLaneWidget extends AbstractLaneWidget implements Zoomable {

    private final EventHandler interactionHandler = new EventForwarder(this);

    private AutomationLaneModel lane;
    private AutomationBinding binding;
    private AutomationCurve curve;

    /**
     * Setup must finish completely before the widget is returned; the assertion checks that
     * completeSetup left it in a set-up state.
     */
    public static AutomationLaneWidget create(boolean render, AbstractAudioLane audioLane, AutomationLaneModel laneModel) {
        final AutomationLaneWidget result = new AutomationLaneWidget();
        result.initialize(render, audioLane, laneModel);
        result.completeInit();
        assert Assertions3.check(result.isSetUp());
        return result;
    }

    protected AutomationLaneWidget() {
    }

    /**
     * The curve built here is discarded. lane is assigned first, since createCurve relies on it
     * being set.
     */
    protected final void initialize(boolean render, AbstractAudioLane audioLane, AutomationLaneModel laneModel) {
        super.initializeLane(render, audioLane);
        this.lane = laneModel;
        createCurve(laneModel.getTrack());
    }

    @Override
    protected boolean isCurvatureEditable() {
        return true;
    }

    @Override
    public boolean isOnHandle(double x, double y) {
        return false;
    }

    @Override
    protected AbstractDragInteraction createValueDrag(final double x) {
        Parameter4 mapping = getValueRange();
        ValueContext aware = getValueContext();
        // No drag is offered until both the value context and the range exist.
        if (aware == null || mapping == null) return null;
        return new AutomationValueDragAction(this, x, getActiveLane(), aware, mapping, true);
    }

    @Override
    public HitTarget hitTest(double mouseX, double mouseY, InputModifiers modifiers, DoubleRectangle bounds, int lastDragX) {
        return super.hitTest(mouseX, mouseY, modifiers, bounds, lastDragX);
    }

    @Override
    protected AbstractDragInteraction createDragInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double start, double end, GraphicsContext graphics, LongRectangle bounds) {
        // In selection mode a single hit test looks for a note under the pointer. The first hit
        // wins, and the widget falls back to the inherited drag if nothing is hit.
        if (button.equals(MouseButton.SELECTION)) {
            final ZeroOffsetRenderer hitRenderer = new ZeroOffsetRenderer(graphics, this, this, getSelection(), bounds);
            final HitResultRenderer renderAction = new HitResultRenderer(hitRenderer, point, modifiers);
            renderAction.setStopAtFirstHit(true);
            renderItems(renderAction, start, end, getRenderOptions(), false, false);
            // The hit is cast to OrderedMarker, so every hit the renderer reports here must be of
            // that type.
            final OrderedMarker note = (OrderedMarker) renderAction.getHit();
            if (note != null) {
                return new NoteAutomationDragAction(note);
            }
        }
        return super.createDragInteraction(button, point, modifiers, start, end, graphics, bounds);
    }

    @Override
    protected AbstractDragInteraction createCurvatureDrag(ModulatedParameter modulation, PressContext point, List points, DoublePoint submitLocation, double clickAlpha) {
        assert Assertions3.check(isCurvatureEditable());
        return new ExpressionCurvatureDragHandler(this, modulation, point, points, submitLocation, clickAlpha);
    }

    @Override
    protected void paintContent(GraphicsContext graphics, double start, double end, LongRectangle bounds, boolean mergeNotes) {
        final NoteSelection selection = getSelection();
        final Parameter4 valueRange = getValueRange();
        final String parameterId = getParameterId();
        final ColorProvider lineColors = getTheme().automation().lineColors();
        final boolean activeBefore = true;
        final boolean activeAfter = false;

        // Null while detached, because curve exists only between attach and detach.
        final AutomationCurve curve = getCurve();

        final LaneFilter filter = getLaneFilter();
        final Color3 lineColor = lineColors.resolve(this);
        final Color3 colorInfo = lineColors.resolve(this);
        final long renderHeight = getRenderHeight();
        final int inset = getInset();
        final AbstractAudioLane audioLane = getLane();
        // Derived from the selection fill color, with saturation lowered and brightness raised.
        final Color3 selectionFill = getTheme().timeline().selection().notes().fill().resolve(this)
                .adjusted(0F, -0.4f, 0.5f);

        // Pass one draws the lines without selection or hover state. Pass two adds selection and
        // hover, and pass three fills the selection. Later passes paint over earlier ones.
        final HighlightRenderer renderer = new HighlightRenderer(graphics, valueRange, this, this, this, selection, bounds, activeBefore, activeAfter, curve, renderHeight, inset, getFocusedItem());

        renderer.setFastMode(mergeNotes);
        renderer.setLineColor(lineColor);
        renderer.setDrawLines(true);
        renderer.setDrawPoints(false);
        renderer.setFastMode(mergeNotes);
        this.renderLane(audioLane, renderer, parameterId, start, end, mergeNotes, filter);

        final HighlightRenderer renderer2 = new HighlightRenderer(graphics, valueRange, this, this, this, selection, bounds, activeBefore, false, curve, renderHeight, inset, getFocusedItem());
        renderer2.setFastMode(mergeNotes);
        renderer2.setLineColor(lineColor);
        renderer2.setSelectionModel(getSelectionModel());
        renderer2.setHoverState(getHoverState());
        renderer2.setDrawLines(true);
        renderer2.setDrawPoints(false);
        renderer2.setFastMode(mergeNotes);
        this.renderLane(audioLane, renderer2, parameterId, start, end, mergeNotes, filter);

        final SelectionRenderer renderer3 = new SelectionRenderer(graphics, this, this, this, selection, bounds, false, curve, renderHeight, inset, getLaneModel());
        renderer3.setFastMode(mergeNotes);
        renderer3.setLineColor(lineColor);
        renderer3.setFillColor(selectionFill);
        renderer3.setDrawLines(true);
        renderer3.setDrawPoints(false);
        renderer3.setFastMode(mergeNotes);
        this.renderLane(audioLane, renderer3, parameterId, start, end, mergeNotes, filter);

        super.paintContent(graphics, start, end, bounds, mergeNotes);
    }

    @Override
    protected NoteRenderer2 createSelectionRenderer(GraphicsContext graphics, LongRectangle bounds) {
        final SelectionRenderer renderer = new SelectionRenderer(graphics, this, this, this, getSelection(),
                bounds, false, null,
                getRenderHeight(), getInset(), getLaneModel());
        renderer.setDrawLines(true);
        renderer.setDrawPoints(false);
        return renderer;
    }

    @Override
    public boolean isSameTrack(TrackBound data) {
        return getTrackKey() == data.getTrackKey();
    }

    @Override
    public Collection findItemsIn(DoubleRectangle selection) {
        final LongRectangle bounds = selection.toLongRectangle();
        // Offscreen surface shifted by the bounds origin, so hits are computed in selection-local
        // coordinates.
        final GraphicsContext graphics = new OffscreenGraphics(getRenderContext().createSurface(), -bounds.getX(), -bounds.getY(), true);
        final double startX = toTime(selection.getX());
        final double endX = toTime(selection.getMaxX());
        final SelectionRenderer renderer = new SelectionRenderer(graphics, this, this, this, getSelection(), bounds, false,
                null,
                getRenderHeight(), getInset(), getLaneModel());
        renderer.setDrawLines(true);
        renderer.setDrawPoints(false);
        final HitCollector collector = new HitCollector(renderer, bounds.toDoubleRectangle());
        collector.setDrawLines(true);
        collector.setDrawPoints(false);

        this.renderLane(getLane(), collector, getParameterId(), startX, endX, false, getLaneFilter());

        graphics.assertValid();
        final Collection hits = collector.getHits();
        // If the curve has no hits, the inherited item search is used instead.
        if (!hits.isEmpty()) {
            return hits;
        }
        return super.findItemsIn(selection);
    }

    public Parameter4 getValueRange() {
        String key = getParameterKey();
        // Fails when there is no parameter key. The cast assumes the parameter is a continuous
        // range.
        assert Assertions3.check(key != null);
        return (Parameter4) lookupParameter(key);
    }

    @Override
    protected String getParameterKey() {
        return getParameterId();
    }

    @Override
    public ViewType getViewType() {
        return ViewTypes.forAutomation();
    }

    protected double getValueSpan() {
        final Parameter4 range = getValueRange();
        return range.getMaximum() - range.getMinimum();
    }

    @Override
    public Controllable getController() {
        // Without an attached binding, the inherited controller is used.
        if (curve == null) return super.getController();
        return new AutomationController(getTimeMapping(), getValueRange());
    }

    @Override
    protected void onZoomChanged(double zoom) {
        super.onZoomChanged(zoom);
        refreshZoomLevel();
    }

    @Override
    public void zoomChanged(ChangeEvent event) {
        refreshZoomLevel();
    }

    protected void refreshZoomLevel() {
        final double zoom = getZoom();
        double scale = zoom;
        // Displayed height is the unit height times the zoom. setZoomedHeight divides by the zoom,
        // so the two stay consistent.
        super.setHeight(unitHeight * scale);
    }

    @Override
    public void setZoomedHeight(double height) {
        // A zoom of zero would make the unit height infinite or NaN.
        setUnitHeight(height / getZoom());
    }

    @Override
    protected void onHeightChanged(double height) {
        super.onHeightChanged(height);
        refreshLayout();
    }

    protected AutomationCurve createCurve(NoteTrackBase trackBase) {
        return new AutomationCurve(getValueRange(), new FixedStepGrid(1.0), getTimeMapping());
    }

    public AutomationCurve getCurve() {
        return curve;
    }

    /**
     * The time mapping of the lane: automation events lie in the track's own time, so nothing is
     * warped (offset 0) and a span lasts its own length.
     */
    protected unnamed.TimeMapping getTimeMapping() {
        return TRACK_TIME;
    }

    private static final unnamed.TimeMapping TRACK_TIME = new unnamed.TimeMapping() {
        @Override
        public double warp(final double time, final double value) {
            return 0.0;
        }

        @Override
        public double span(final double from, final double to) {
            return to - from;
        }
    };

    @Override
    protected void paintBackground(GraphicsContext graphics, double start, double end, LongRectangle bounds) {
        super.paintBackground(graphics, start, end, bounds);
        paintCenterLine(graphics, start, end, bounds);
    }

    /** The automation colours of the lane's theme. */
    protected unnamed.ThemeLooks getColors() {
        return getTheme().automation();
    }

    protected void paintCenterLine(GraphicsContext graphics, double start, double end, LongRectangle bounds) {
        final Parameter4 valueRange = getValueRange();
        // The center line is drawn only for ranges aligned to the center.
        if (valueRange != null && valueRange.getAlignment().equals(Alignment.CENTER)) {
            graphics.setLineWidth(1.0);
            graphics.setColor(getColors().centerLine().resolve(this));
            // One pixel above half height, snapped to a .5 offset for a crisp one-pixel line.
            final double y = TimelineGridSnap.roundToHalfOffset(getContentHeight() / 2 - 1);
            graphics.moveTo(bounds.getX(), y);
            graphics.lineTo(bounds.getMaxX(), y);
            graphics.restoreClip();
        }
    }

    @Override
    protected void attach(ClipTimelineView view) {
        super.attach(view);
        // The curve and the subscription exist only when a binding is found for this lane. Without
        // one the widget stays without a curve.
        binding = ((BindingLookup) view.getBindingLookup()).findBinding(lane);
        if (binding != null) {
            subscribe(getSubscriptionKey(), binding.getValueSource());
            curve = createCurve((NoteTrackBase) view);
        }
    }

    @Override
    protected void detach(ClipTimelineView view) {
        // Unsubscribes and clears state only if attach created it, then detaches the parent last,
        // in the reverse order of attach.
        if (binding != null) {
            unsubscribe(getSubscriptionKey());
            binding = null;
            curve = null;
        }
        super.detach(view);
    }

    @Override
    protected LaneFilter getLaneFilter() {
        return laneFilter;
    }

    /** The filter the lane's items are rendered through: its lane filter. */
    protected LaneFilter getRenderOptions() {
        return getLaneFilter();
    }

    /**
     * Hands the items between two positions to a renderer or hit tester, through the filter: the
     * timeline's item walk (paintItems) under the name the lane's hit tests use.
     */
    protected void renderItems(final unnamed.NoteSpec renderer, final double from, final double to,
                               final LaneFilter filter, final boolean b, final boolean b1) {
        paintItems(renderer, from, to, filter, b, b1);
        // The item of an audio lane is the audio event of its clip, whose expressions the lane shows.
        final AudioClipEvent event = AudioClipEvent.of(getLane() != null ? getLane().getAudioClip() : null);
        if (event != null && renderer instanceof ItemVisitor) {
            visitEvent((ItemVisitor) renderer, event, from, to);
        }
    }

    public AutomationLaneModel getLaneModel() {
        return lane;
    }

    /**
     * A lane laid out over its track's rows (an audio clip's transpose lane) is bound with the model
     * of the expression its parameter id names on the track, as create binds a lane with its model.
     */
    @Override
    protected void initTimeline(final boolean duplicate, final AbstractAudioLane track, final ScrollModel verticalScrollModel) {
        super.initTimeline(duplicate, track, verticalScrollModel);
        this.lane = new ClipExpressionLaneModel(track.getNoteTrack(), getParameterId());
    }

    /** The key of the item the lane's selection has in focus; the highlight renderers draw the events it refers to as selected. */
    public unnamed.SelectionKey getFocusedItem() {
        final unnamed.NoteSelection selection = getSelection();
        return selection != null ? selection.getFocusedItem() : null;
    }

    @Override
    public ParameterMapping getParameterMapping() {
        return getValueRange();
    }

    @Override
    public CrossingSource getCurveSource() {
        return getCurve();
    }

    /** The height of the lane at zoom 1: the shown height is this times the zoom. It starts at the default lane height. */
    private double unitHeight = getDefaultLength();

    /** Sets the height at zoom 1 and shows the lane at it for the current zoom. */
    protected void setUnitHeight(final double unitHeight) {
        this.unitHeight = unitHeight;
        refreshZoomLevel();
    }

    /** The name of the parameter the lane shows: its parameter id. */
    public String getParameterName() {
        return getParameterId();
    }

    /**
     * How a stroke drawn on the lane becomes a curve: points within one pixel of the lane's height
     * (in normalized value units) of the curve are dropped.
     */
    public unnamed.CurveSettings getCurveSettings() {
        final long height = Math.max(1L, getLongHeight());
        return () -> 1.0 / height;
    }

    /** The id of the parameter the lane automates: the one its lane model names. */
    public String getParameterId() {
        return lane != null ? lane.getParameterId() : null;
    }

    /** The key the lane's value subscription is kept under: its parameter id. */
    protected String getSubscriptionKey() {
        return getParameterId();
    }

    /** The value sources the lane follows, by key; a change of one repaints the lane. */
    private final java.util.Map<String, Object> subscriptions = new java.util.HashMap<>();
    private final unnamed.EventListener subscriptionListener = event -> repaint();

    /** Follows the value source under the key (in place of any source followed under it before). */
    protected void subscribe(final String key, final Object valueSource) {
        unsubscribe(key);
        subscriptions.put(key, valueSource);
        if (valueSource instanceof unnamed.Listenable) {
            ((unnamed.Listenable) valueSource).addListener(subscriptionListener);
        }
    }

    /** Stops following the value source under the key. */
    protected void unsubscribe(final String key) {
        final Object valueSource = subscriptions.remove(key);
        if (valueSource instanceof unnamed.Listenable) {
            ((unnamed.Listenable) valueSource).removeListener(subscriptionListener);
        }
    }

    /**
     * The parameter with the id, as the lane follows it: the value source subscribed under that
     * id when the lane was attached to its binding; null while the lane follows none.
     */
    protected Object lookupParameter(final String parameterId) {
        return subscriptions.get(parameterId);
    }

    /**
     * The value axis of the lane: the parameter's value range, from its minimum to its maximum, as
     * the range setting whose steps the rows of a key renderer (ViewportMapper) lay out.
     */
    public RangeParameter getValueAxis() {
        final Parameter4 range = getValueRange();
        return new RangeParameter(getParameterId(), 0, this, range.getDefaultValue(), 0,
            range.getMinimum(), range.getMaximum());
    }

    /** The selection the lane's events are selected in: the project's, of the document the lane is attached to. */
    public unnamed.SelectionModel getSelectionModel() {
        final com.drarovan.flt.document.core.iface.ProjectDocument document = getClipDocument();
        return document != null && document.getState() != null ? document.getState().getSelectionModel() : null;
    }

    /** The value context the lane's value drags work in: the nearest enclosing one; null while none encloses it. */
    protected ValueContext getValueContext() {
        return findAncestor(ValueContext.class);
    }
}
