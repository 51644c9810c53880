/*
 * A drag interaction owned by a SplitTool. It sets the tool's split position on release, resets it
 * to -1 when the session ends, and can stretch a time selection so that it reaches that position.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.TimeSelection;

public class TimeRangeResizeAction extends AbstractDragInteraction {
	private final TimeSelection view;
	private final double position;

	public TimeRangeResizeAction(TimeSelection selection, double splitPosition) {
		view = selection;
		position = splitPosition;
	}

	public SplitTool getWidget() {
		// Uses super.getOwner so that the getOwner override below does not call back into itself.
		// An owner that is not a SplitTool throws ClassCastException.
		return (SplitTool) super.getOwner();
	}

	@Override
	protected void onRelease(InputModifiers modifiers) {
		super.onRelease(modifiers);
		getWidget().setSplitPosition(position);
	}

	@Override
	protected void endSession() {
		super.endSession();
		getWidget().setSplitPosition(-1.0D);
	}

	@Override
	protected void verifyReset() {
		super.verifyReset();
		// With a range of 2..4, position 1 gives 1..4 and position 6 gives 2..6. A position inside
		// the range, such as 3, moves the end in and gives 2..3.
		double start = view.getStart();
		double end = view.getEnd();

		// Extend the selection so that it reaches the split position
		if (position < start) {
			view.setRange(position, end);
		} else {
			view.setRange(start, position);
		}
	}

	@Override
	public Component getOwner() {
		return getWidget();
	}
}
