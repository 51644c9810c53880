package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractDragInteraction;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.TimelineContext;

import java.util.Collection;

/**
 * Lane widget of timed events that can be selected, moved and renamed. The lane's painting, hit
 * testing and tool interactions are passed on to the event hooks below.
 */
public abstract class EventLaneWidget extends AbstractTimelineWidget4 {
    public abstract boolean isFrozen();

    /** Binds the event list the lane shows; the lane owns it when {@code owner} is set. */
    protected void setup(TimelineContext context, boolean owner) {
        bindLane(context, owner);
    }

    /** Clears the per-lane state before the lane is used again. */
    protected void resetState() {
        setHovered(false);
        setSelected(false);
    }

    /** Called before the lane lets go of its event list. */
    protected void detach(TimelineContext context) {
    }

    protected abstract boolean isMovable();

    protected abstract void paintBody(GraphicsContext graphics, double startBeats, double endBeats, LongRectangle damageBounds);

    @Override
    protected void paintContent(GraphicsContext graphics, double startBeats, double endBeats, LongRectangle damageBounds) {
        paintBody(graphics, startBeats, endBeats, damageBounds);
    }

    protected abstract int getLayerIndex();

    public abstract Collection getEventsIn(DoubleRectangle doubleRectangle);

    @Override
    public Collection findElementsIn(DoubleRectangle rect) {
        return getEventsIn(rect);
    }

    /** The interaction of a press with the default tool. */
    protected AbstractDragInteraction createPressInteraction(MouseButton button, DoublePoint downPoint, InputModifiers downModifiers, double startBeats, double endBeats, GraphicsContext graphics, LongRectangle damageBounds) {
        return super.createDefaultInteraction(button, downPoint, downModifiers, startBeats, endBeats, graphics, damageBounds);
    }

    @Override
    protected AbstractDragInteraction createDefaultInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle damageBounds) {
        return createPressInteraction(button, point, modifiers, startTime, endTime, graphics, damageBounds);
    }

    /** The interaction of a press with the select tool. */
    protected AbstractDragInteraction createSelectionInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle damageBounds) {
        return super.createSelectInteraction(button, point, modifiers, startTime, endTime, graphics, damageBounds);
    }

    @Override
    protected AbstractDragInteraction createSelectInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle damageBounds) {
        return createSelectionInteraction(button, point, modifiers, startTime, endTime, graphics, damageBounds);
    }

    /** The interaction of a press with the draw tool: a new event where the pointer is. */
    protected abstract AbstractDragInteraction createDragInteraction(MouseButton buttonID, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle damageBounds);

    @Override
    protected AbstractDragInteraction createDrawInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double startTime, double endTime, GraphicsContext graphics, LongRectangle damageBounds) {
        return createDragInteraction(button, point, modifiers, startTime, endTime, graphics, damageBounds);
    }

    protected abstract boolean acceptsDrop(double startTime, double endTime, MouseButton buttonID, int index, InputModifiers modifiers);

    /** The action offered where the pointer is (a marker to rename, a time to launch at). */
    protected abstract NamedConsumerWidget getContextAction(double x, double y, InputModifiers modifiers);

    @Override
    protected NamedConsumerWidget findDefaultTargetAt(double x, double y, InputModifiers modifiers) {
        return getContextAction(x, y, modifiers);
    }

    public abstract void setName(String value);

    /**
     * The range background is drawn for a timeline model's range; without a model (a lane of the
     * arranger's header row) the timeline behind the lane shows through.
     */
    @Override
    protected boolean drawsBackground() {
        return getTimelineModel() != null;
    }

    /** Extra pixels around an event that still hit it: four, at the display's scale. */
    @Override
    public int getHitPadding() {
        return (int) scaledPixels(4L);
    }

    /** What lays the lane out: the layout host of its timeline while it has one, else the lane itself (its rows). */
    public Object getLayout() {
        final Object host = getModel() != null ? getLayoutHost() : null;
        return host != null ? host : this;
    }

    /** The lane's bounds in its parent. */
    protected LongRectangle getWidgetBounds() {
        return getBounds();
    }

    /** A pixel position as an int, clamped to the int range. */
    protected static int toInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    /** Maps the lane's event times to the times of the editor that launches playback from it. */
    protected final TimelineTimeConverter timeConverter = new TimelineTimeConverter();

    /** The event list the lane shows: the context bound in setup (null while detached). */
    @SuppressWarnings("unchecked")
    protected <T> T getEventList() {
        return (T) getTimelineContext();
    }

    /** Whether the lane's times are times of an editor it can launch playback in. */
    protected boolean isTimeUnit() {
        return getTimelineContext() != null && getEditor() != null;
    }
}
