package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;
import unnamed.TimeRegion;

/**
 * Renders a loop region over the whole height of its model, for widgets that show one region
 * rather than a lane of them.
 */
public class LoopRegionRenderer2 extends LoopRegionRenderer {
	public LoopRegionRenderer2(GraphicsContext graphics, TimeRegion region, Component model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		super(graphics, model, renderContext, selection, bounds, 0.0, model.getPixelHeight(), region);
	}
}
