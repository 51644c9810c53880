/*
 * A drag action that moves one edge of a time selection while showing a resize cursor.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.NamedDataItem;

import unnamed.AppContext;
import unnamed.InputModifiers;
import unnamed.GestureEvent;
import unnamed.TimeSelection;

public class ViewPositionDragAction extends PointerDragAction {
	private final TimelineWidget2 widget;
	private final TimeSelection view;
	private final double startValue;

	public ViewPositionDragAction(TimelineWidget2 timelineWidget, TimeSelection selection,
			boolean fromEnd) {
		widget = timelineWidget;
		view = selection;
		// The edge captured here stays as the first range argument for the whole drag.
		startValue = fromEnd ? selection.getEnd() : selection.getStart();
	}

	@Override
	public NamedDataItem getCursor(double x, double y, InputModifiers modifiers) {
		return AppContext.RESIZE_CURSOR;
	}

	@Override
	public boolean isDraggable() {
		return true;
	}

	@Override
	public void onDrag(GestureEvent dragEvent) {
		double x = dragEvent.getX();
		double time = widget.xToTime(x);
		// The dragged time goes through toLocalValue with the current modifiers and is passed
		// unsorted. Start 2 and end 8 with fromEnd true, dragged to 5, gives setRange(8, 5).
		double value = widget.toLocalValue(time, dragEvent.getModifiers());
		view.setRange(startValue, value);
	}
}
