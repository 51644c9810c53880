package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import unnamed.GestureStartEvent;
import unnamed.GestureEndEvent;
import com.drarovan.base.geom.Point2D;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.NoteVelocityLane;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.LaneFilter;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.NoteEditSelection;
import unnamed.ClipTimelineView;
import unnamed.OrderedMarker;
import unnamed.AppContext;
import unnamed.HintCollector;
import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.PressEvent;
import unnamed.ReleaseEvent;
import unnamed.DragSample;
import unnamed.DragEvent;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MathUtils;
import unnamed.Color3;
import unnamed.ExpressionTypes;

/**
 * A class to let the user draw Note Events velocity Curves into the various lanes
 */
public class VelocityPencilAction extends AbstractDragInteraction {

    /**
     * Filters notes by the current selection; updateCurve combines it with the lane's own filter.
     */
    private final LaneFilter listener = new SelectionFilter(this);

    /**
     * Events of the selected notes, rebuilt at each press while a note edit selection is active,
     * and null otherwise.
     */
    List events;
    /**
     * Notes reached by the last updateCurve call. Point and freehand updates pass them back in,
     * while line and curve updates pass null.
     */
    private List curvePoints;
    /**
     * lastTime and lastValue hold the previous stroke point; they stay NaN until savePreviousPoint
     * first runs.
     */
    private double lastTime = Double.NaN;
    private double lastValue = Double.NaN;
    private double time;
    private double value;
    private DoublePoint startPoint;
    private DoublePoint endPoint;
    /**
     * Stroke state: DRAW_POINT until a shift press, a repeat click or a drag changes it.
     */
    private DrawMode mode2 = DrawMode.DRAW_POINT;
    /**
     * Bend of the line, kept within -1 to 1 by updateCurvature; 0 means a straight line.
     */
    private double curvature = 0.0D;

    public NoteVelocityLane getWidget() {
        return (NoteVelocityLane) super.getOwner();
    }

    @Override
    public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers) {
        // The secondary hint shows only without shift; with shift, getHint already describes the
        // ramp.
        return !modifiers.isShiftDown() ? AppContext.getString("mouse.pencil.draw_velocity.desc") : null;
    }

    @Override
    public String getHint(final double x, final double y, final InputModifiers modifiers) {
        return modifiers.isShiftDown() ?
            AppContext.getString("mouse.pencil.draw_velocity_ramp.desc") :
            AppContext.getString("mouse.pencil.set_velocity.desc");
    }

    @Override
    public void addExtraHints(final HintCollector collector) {
        super.addExtraHints(collector);
    }

    @Override
    protected String getTooltipText(final InputModifiers modifiers) {
        return super.getTooltipText(modifiers);
    }

    @Override
    public void onGesture(final GestureStartEvent event) {
        assert Assertions3.check(event != null);
        final NoteVelocityLane widget = getWidget();
        final NoteSelection lock = widget.getSelection();
        // Each press rebuilds the event list from the selected markers' events.
        if (lock.getActiveSelection() instanceof NoteEditSelection) {
            events = new ArrayList();
            final List selections = (List) lock.getSelectedEvents().getValue();

            final Iterator iter = selections.iterator();

            while (iter.hasNext()) {
                final OrderedMarker event2 = (OrderedMarker) iter.next();
                events.add(event2.getEvent());
            }
        } else {
            events = null;
        }

        // A press in DRAW_POINT opens the edit session. With shift or a click count above zero,
        // the press point becomes both the current and the previous point, so a line is anchored
        // there. Otherwise a single point is drawn at once.
        if (mode2 == DrawMode.DRAW_POINT) {
            startPoint = event.getPosition();
            widget.getEditSession().begin();
            if (event.getModifiers().isShiftDown() || event.getClickCount() > 0) {
                mode2 = DrawMode.DRAW_LINEAR;
                updateCurrentPoint((DragSample) event);
                savePreviousPoint();
            } else {
                handleDragPoint((DragSample) event);
            }
        } else if (mode2 == DrawMode.DRAW_LINEAR) {
            if (endPoint != null) {
                mode2 = DrawMode.ADJUST_CURVATURE;
            } else {
                getWidget().getEditSession().commit();
                close();
            }
        }

    }

    @Override
    public void onGestureEnd(final GestureEndEvent event) {
        // Releasing ends point, freehand and curve strokes, while DRAW_LINEAR stays open and waits
        // for the next press.
        if (mode2 == DrawMode.DRAW_POINT || mode2 == DrawMode.DRAW_FREEHAND || mode2 == DrawMode.ADJUST_CURVATURE) {
            updateCurve();
            getWidget().getEditSession().commit();
            close();
        }
    }

    @Override
    public void onDragEvent(final DragEvent event) {
        // Moving at least getDragThreshold away from the press point turns a point stroke into
        // freehand.
        if (mode2 == DrawMode.DRAW_POINT && event.getPosition()
            .distanceTo((Point2D) startPoint) >= getDragThreshold()) {
            mode2 = DrawMode.DRAW_FREEHAND;
        } else if (mode2 == DrawMode.DRAW_LINEAR) {
            // While a line is drawn, each move reverts the session, so only the latest line from
            // the anchor stays applied.
            getWidget().getEditSession().revert();
        }

        // In curvature mode the end point stays fixed and the pointer's y sets the bend.
        if (mode2 != DrawMode.ADJUST_CURVATURE) {
            endPoint = event.getPosition();
        } else {
            updateCurvature((DragSample) event);
        }

        if (mode2 != DrawMode.DRAW_POINT) {
            handleDragPoint((DragSample) event);
        }
    }

    /**
     * Uses the pointer's height above the end point, with the sign flipped when the line runs
     * right to left, at 100 pixels per unit. A pointer 50 px above a left-to-right end point gives
     * 0.5; at 150 px the clamp gives 1.
     */
    private void updateCurvature(final DragSample event) {
        final double dx;
        if (endPoint.getX() >= startPoint.getX()) {
            dx = endPoint.getY() - event.getY();
        } else {
            dx = event.getY() - endPoint.getY();
        }

        curvature = MathUtils.clamp(dx / 100.0D, -1.0D, 1.0D);
    }

    @Override
    protected void verifyReset() {
        super.verifyReset();
    }

    @Override
    protected void commitDrag() {
        super.commitDrag();
    }

    @Override
    public void close() {
        // Closed before its commit (a line left open, ended by a press of another button or by its
        // lane leaving the display), the edit takes back what it drew.
        getWidget().getEditSession().cancel();
        super.close();
    }

    /**
     * Five pixels, scaled by the lane.
     */
    protected long getDragThreshold() {
        return getWidget().scaledPixels(5L);
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    public boolean allowsDrag() {
        return true;
    }

    /**
     * During a gesture the cursor follows the mode; getCursorShape below picks the cursor from the
     * shift state alone.
     */
    @Override
    public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifiers) {
        return mode2 == DrawMode.DRAW_LINEAR ? StudioApplication.lineTool :
            (mode2 == DrawMode.ADJUST_CURVATURE ? StudioApplication.curveDragTool :
                StudioApplication.pencilTool);
    }

    @Override
    public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers) {
        return (modifiers.isShiftDown() ? StudioApplication.lineTool : StudioApplication.pencilTool);
    }

    /**
     * Converts the pointer x, passed in as time, to a timeline time; only in line mode is the
     * result further mapped by toLocalPosition with the modifiers.
     */
    public double toCurveValue(final double time, final InputModifiers modifiers) {
        final NoteVelocityLane widget = getWidget();
        final double newTime = widget.xToTime(time);
        final double result = mode2 == DrawMode.DRAW_LINEAR ? widget.toLocalPosition(newTime, modifiers) : newTime;
        return result;
    }

    /**
     * In curvature mode the current point is kept and only the curve is recomputed. Only point and
     * freehand strokes move the previous point forward, so freehand covers each segment between
     * successive samples while a line keeps its anchor.
     */
    protected void handleDragPoint(final DragSample event) {
        if (mode2 != DrawMode.ADJUST_CURVATURE) {
            updateCurrentPoint(event);
        }

        updateCurve();
        if (mode2 == DrawMode.DRAW_POINT || mode2 == DrawMode.DRAW_FREEHAND) {
            savePreviousPoint();
        }

    }

    private void savePreviousPoint() {
        lastTime = time;
        lastValue = value;
    }

    private void updateCurrentPoint(final DragSample event) {
        time = toCurveValue(event.getX(), event.getModifiers());
        value = toTimeValue(event.getY(), event.getModifiers());
    }

    /**
     * Draw all notes as a Straight Lines or Freehand
     */
    private void updateCurve() {
        final NoteVelocityLane lane = getWidget();
        final ClipTimelineView timeline = lane.getTimelineView();
        final List regions;
        if (mode2 == DrawMode.DRAW_FREEHAND || mode2 == DrawMode.DRAW_POINT) {
            regions = curvePoints;
        } else {
            regions = null;
        }

        // The stroke reaches only the notes whose bars the lane draws: its lane filter (the track's
        // channel hiding) joins the selection's.
        final LaneFilter shown = lane.getLaneFilter();
        // Notes between the previous and current points, bent by curvature, get their velocities
        // set, and repainting shows the result.
        curvePoints = timeline.collectNotesInRange(value, time, lastValue, lastTime, curvature,
            note -> listener.accepts(note) && shown.accepts(((ItemFilter) note).getLane()), regions);
        lane.repaint();
    }

    /**
     * Maps the pointer y, received in x, to a value in the lane's value range. The int argument is
     * four times the lane scale, truncated; a scale of 1.5 gives 6.
     */
    protected double toTimeValue(final double x, final InputModifiers modifiers) {
        return TimelineGridSnap
            .valueAtY(getWidget().getValueRange(), x, (int) (getWidget().getScale() * (double) 4.0F),
                false);
    }

    @Override
    protected boolean acceptsKeyPress() {
        return true;
    }

    /**
     * Draws the dashed guide of an open line or curve once both ends exist, with line width and
     * dash length scaled by the lane.
     */
    @Override
    protected void onKeyPressed(final GraphicsContext context) {
        super.onKeyPressed(context);
        if ((mode2 == DrawMode.DRAW_LINEAR || mode2 == DrawMode.ADJUST_CURVATURE) && endPoint != null &&
            startPoint != null) {
            final double gridSize = getWidget().getScale();

            context.setLineWidth(gridSize);
            context.setDash(new double[] {gridSize * (double) 2.0F, gridSize * (double) 2.0F});
            context.setColor(Color3.GUIDE_LINE);
            double x0;
            double x1;
            double y0;
            double y1;
            // Zero curvature draws one straight segment. Otherwise the ends are ordered left to
            // right so x can step upward, sampled through interpolateCurve with the same curvature
            // given to the notes.
            if (curvature == (double) 0.0F) {
                context.moveTo(startPoint);
                context.lineTo(endPoint);
            } else {
                if (startPoint.getX() <= endPoint.getX()) {
                    x0 = startPoint.getX();
                    x1 = endPoint.getX();
                    y0 = startPoint.getY();
                    y1 = endPoint.getY();
                } else {
                    x0 = endPoint.getX();
                    x1 = startPoint.getX();
                    y0 = endPoint.getY();
                    y1 = startPoint.getY();
                }

                context.moveTo(x0, y0);

                // One sample per pixel: ends at x 100 and 300 give 201 lineTo calls.
                for (double i = x0; i <= x1; i += 1.0D) {
                    final double y3 = ExpressionTypes.interpolateCurve(i, x0, x1, y0, y1, curvature);
                    context.lineTo(i, y3);
                }
            }

            context.stroke();
        }
    }

    @Override
    public Component getOwner() {
        return getWidget();
    }
}
