/*
 * Drag interaction on an automation lane that changes a value vertically while also tracking the
 * pointer's time position horizontally. At gesture start it opens a value edit on the lane and
 * previews the first value. Each drag event recomputes the values, previews them and repaints the
 * lane. At gesture end it applies the final value and closes the edit. All three callbacks call
 * updateDragValues before using movementValue or currentValue, because that method is the only
 * place those values are derived.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.AutomationContext;
import unnamed.Component;
import unnamed.ExpressionTypes;
import unnamed.InputModifiers;
import unnamed.MathUtils;
import unnamed.ModulatedParameter;
import unnamed.ModulationSource;
import unnamed.DragEvent;
import unnamed.GestureEndEvent;
import unnamed.GestureEvent;
import unnamed.GestureStartEvent;
import unnamed.NoteSelection;
import unnamed.Parameter4;
import unnamed.ValueRange;
import unnamed.WarpMode2;

public class AutomationValueDragAction extends AbstractDragInteraction
{

	private final AutomationLaneBase widget;
	private final ModulatedParameter automationEvent;
	private final AutomationContext dragContext;
	private final unnamed.GridSettings timeRange;
	private final boolean relativeDrag;
	/**
	 * Normalized value change per vertical pixel. It is computed once from the lane's value range
	 * and height at construction, so it is not refreshed if the lane is later resized.
	 */
	private final double valuePerPixel;
	private double movementValue;
	/**
	 * Raw value before any inversion. In relative mode it accumulates across drag events, so
	 * onGesture must seed it before the first update.
	 */
	private double originalValue;
	private final double mouseDownValue;
	/**
	 * Value after convertValue. This is the value that is previewed, applied and shown in the drag
	 * tooltip.
	 */
	private double currentValue;

	public AutomationValueDragAction(final AutomationLaneBase widget, final double mouseDownValue,
			final ModulatedParameter automationEvent, final AutomationContext dragContext, final unnamed.GridSettings timeRange,
			final boolean relativeDrag)
	{
		assert Assertions3.verify(timeRange != null);
		this.mouseDownValue = mouseDownValue;
		this.widget = widget;
		this.automationEvent = automationEvent;
		this.dragContext = dragContext;
		this.timeRange = timeRange;
		this.relativeDrag = relativeDrag;
		valuePerPixel = AutomationEventDragAction.calculateNormalizedMovementPerPixel(widget.getLaneValueRange(),
				widget.getHeight());
	}

	@Override
	public boolean acceptsDrag()
	{
		return true;
	}

	@Override
	public void onGesture(final GestureStartEvent d)
	{
		final AutomationLaneBase lane = getAutomationWidget();

		// The value edit opens before the base class handles the start. onGestureEnd closes it
		// only after applyValue.
		lane.beginValueEdit();
		super.onGesture(d);

		// Seeding from the lane's current value makes a relative drag continue from the existing
		// value. This must happen before updateDragValues adds the first delta.
		originalValue = lane.getCurrentValue();
		updateDragValues(d);
		refreshLane();
		lane.previewValue(automationEvent, dragContext, timeRange, movementValue, currentValue);
	}

	@Override
	public void onGestureEnd(final GestureEndEvent d)
	{
		updateDragValues(d);
		final AutomationLaneBase lane = getAutomationWidget();

		lane.applyValue(automationEvent, dragContext, timeRange, movementValue, currentValue, 0);
		lane.endValueEdit();

		super.onGestureEnd(d);
	}

	@Override
	public void onDragEvent(final DragEvent action)
	{
		updateDragValues(action);
		final AutomationLaneBase lane = getAutomationWidget();
		lane.previewValue(automationEvent, dragContext, timeRange, movementValue, currentValue);
		lane.repaint();

		super.onDragEvent(action);
	}

	protected void updateDragValues(final GestureEvent action)
	{
		final AutomationLaneBase lane = getAutomationWidget();
		final double time = lane.xToTime(action.getX());

		// The pointer x becomes timeline time, which then goes through the lane's toLocalPosition
		// with the current modifiers.
		movementValue = lane.toLocalPosition(time, action.getModifiers());

		if (relativeDrag)
		{
			final double valueUnitPerPixel = AutomationEventDragAction.calculateScaleFactor(action);
			// Screen y grows downward, so the delta is negated. For example, dragging up 10 pixels
			// (delta -10) with valuePerPixel 0.005 and scale 1 adds 0.05.
			originalValue += -action.getDeltaY() * valuePerPixel * valueUnitPerPixel;
		}
		else
		{
			// Absolute mode maps the pointer y directly to a value and discards anything
			// accumulated earlier.
			originalValue = lane.getValueForY(action.getY(), automationEvent, dragContext, timeRange, true);
		}

		currentValue = convertValue(action, originalValue);
	}

	private double convertValue(final GestureEvent action, double value)
	{
		AutomationLaneBase lane = getAutomationWidget();

		final ModulationSource lc = lane.getModulationSource();
		final WarpMode2 wm = lane.getWarpMode();
		final boolean reversed = action.getModifiers().isInverted();

		// Inversion needs a modulation source and a Parameter4 time range. In addition, exactly
		// one of two flags must be set: the warp mode's flip flag or the inverted modifier. If
		// both are set, they cancel out and the value is kept.
		if (lc != null && timeRange instanceof Parameter4
				&& ((wm.isFlipped() && !reversed) || (!wm.isFlipped() && reversed)))
		{
			value = widget.invertValue(value);
		}
		return value;
	}

	@Override
	protected String getTooltipText(final InputModifiers modifiers)
	{
		final ValueRange vi = getAutomationWidget().getLaneValueRange();
		// Outside a drag the tooltip shows the lane's own current value, clamped to 0..1 and
		// formatted with the lane's range.
		return ExpressionTypes.format(MathUtils.clamp(getAutomationWidget().getCurrentValue(), 0., 1.), vi);
	}

	@Override
	protected String getTooltipTextFor(final DragEvent action)
	{
		final ValueRange vi = getAutomationWidget().getLaneValueRange();
		// During a drag the tooltip shows currentValue instead, with the same clamp to 0..1.
		return ExpressionTypes.format(MathUtils.clamp(currentValue, 0., 1.), vi);
	}

	@Override
	protected void commitDrag()
	{
		// Listeners on the selection's model are notified before the base class commits the drag.
		refreshLane();
		super.commitDrag();
	}

	private void refreshLane()
	{
		getAutomationModel().getModel().notifyChanged();
	}

	private NoteSelection getAutomationModel()
	{
		return getAutomationWidget().getSelection();
	}

	@Override
	public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
	{
		return AppContext.VALUE_CURSOR;
	}

	@Override
	public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifiers)
	{
		return CursorStyles.VERTICAL_DRAG;
	}

	public AutomationLaneBase getAutomationWidget()
	{
		// Assumes the owner is an AutomationLaneBase; the cast throws ClassCastException
		// otherwise.
		return (AutomationLaneBase) super.getOwner();
	}

	@Override
	public Component getOwner()
	{
		// Reads the owner through getAutomationWidget, which calls super.getOwner(), so these two
		// overrides do not recurse into each other.
		return getAutomationWidget();
	}

}
