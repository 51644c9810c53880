/*
 * A BarRenderer that fills note-timeline lanes in plain greys and is never highlighted. Bars start
 * at the lane layout's lane y and are as tall as the bounds. The background is 0.3 grey when
 * active and 0.2 otherwise, while the neutral color stays 0.4 in both cases.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.TimelineItem;

public class NeutralFillRenderer extends BarRenderer {
	
	public NeutralFillRenderer(GraphicsContext graphics, AbstractNoteTimeline model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		// The bounds height is truncated to an int for the bar height passed to the superclass.
		super(graphics, model, renderContext, selection, bounds, model.getLaneLayout().getLaneY(), (int) bounds.getHeight());
	}

	@Override
	protected boolean isHighlighted() {
		return false;
	}

	@Override
	protected Color3 backgroundColor(boolean active, boolean selected) {
		float bri = active ? 0.3f : 0.2f;
		return new Color3(bri, bri, bri, 1.0f);
	}

	@Override
	protected Color3 neutralColor(boolean active, boolean selected) {
		float bri = active ? 0.4f : 0.4f;
		return new Color3(bri, bri, bri, 1.0f);
	}

	@Override
	protected double measureValue(Object item, double offset, ItemFilter itemFilter, TimelineItem type) {
		return ((AbstractNoteTimeline) getModel()).getLaneLayout().getLaneY();
	}
	
	@Override
	protected double measureOffset(Object item, double offset) {
		return bounds.getHeight();
	}
	
}
