/*
 * A timeline lane 7 units tall with no minimum length that paints no background of its own. When
 * its source is a note clipboard device, it draws a segment fill layer and a conditional layer
 * before the base lane content.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.renderer.ConditionalRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.SegmentFillRenderer;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteClipboardDevice;
import unnamed.NoteSelection;

public class TimelineBaseWidget extends TimelineLaneWidget {
	protected TimelineBaseWidget() {
	}

	@Override
	protected long getMinimumLength() {
		return 0L;
	}

	@Override
	protected long getRowHeight() {
		return lengthToPixels(7L);
	}

	@Override
	protected void paintBackground(GraphicsContext graphics, double ignored, double contentHeight, LongRectangle damageBounds) {
	}

	@Override
	protected void paintContent(GraphicsContext graphics, double contentLeft, double contentHeight, LongRectangle damageBounds, boolean dragging) {
		// Both extra renderers are enabled only while dragging. They are drawn before
		// super.paintContent, so the base content is painted after them.
		if (getSource() instanceof NoteClipboardDevice) {
			NoteSelection selection = getSelection();
			SegmentFillRenderer renderer = new SegmentFillRenderer(graphics, this, this, selection, damageBounds);
			renderer.setEnabled(dragging);
			drawRenderer(renderer, contentLeft, contentHeight);
			ConditionalRenderer conditionalRenderer = new ConditionalRenderer(graphics, this, this, selection, damageBounds);
			conditionalRenderer.setEnabled(dragging);
			drawRenderer(conditionalRenderer, contentLeft, contentHeight);
		}

		super.paintContent(graphics, contentLeft, contentHeight, damageBounds, dragging);
	}
}
