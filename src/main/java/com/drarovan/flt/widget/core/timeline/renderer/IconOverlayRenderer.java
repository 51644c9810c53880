/*
 * Adds detail painting to SimpleRenderer for PlaceholderItem targets, covering them with a hatch
 * in the theme's placeholder hatch color over the backdrop color.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HatchPainter;

import unnamed.Color3;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

public class IconOverlayRenderer extends SimpleRenderer {

	public IconOverlayRenderer(GraphicsContext graphics,
			AbstractTimelineWidget4 model, RenderContext renderContext,
			NoteSelection selection, LongRectangle bounds) {
		super(graphics, model, renderContext, selection, bounds);
	}

	@Override
	protected void drawDetails(PaintTarget paintTarget, GraphicsContext graphics, Color3 color, double offset,
			double y, double height, double noteNumberHeight, double width, double originX, double pos, double yOffset,
			double width2, boolean focused, boolean hovered, boolean selectionState, boolean value, double taskLookahead,
			double yScale, double offsetY) {
		// Other targets get no extra detail. The hatch starts at the item's computed start, takes
		// originX, pos, yOffset and width2 as its remaining geometry, and gets 5 as its last
		// argument.
		if (paintTarget instanceof PlaceholderItem) {
			final Color3 bg1 = getModel2().getTheme().getArrangerColors().getPlaceholderColors().getHatchColor().resolve(getModel2());
			final Color3 bg2 = Color3.BACKDROP;
			final double start = computeStart(paintTarget, offset);
			HatchPainter.paintHatch(graphics, start, originX, pos, yOffset, width2, bg1, bg2, 5);
		}
	}
}
