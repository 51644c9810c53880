/*
 * Paints an item with a two-stop linear gradient between fixed start and end points, running from
 * its adjusted color to a slightly darker shade.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.ClipContext;
import com.drarovan.graphics.LinearGradient;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;

/**
 * A renderer that paints the item with a gradient.
 */
public class GradientRenderer extends ThemedRenderer {
	/**
	 * Gradient endpoints fixed at construction and shared by every paint call.
	 */
	private final double x1;
	private final double y1;
	private final double x2;
	private final double y2;
	
	public GradientRenderer(ClipContext clip, Color3 color, boolean selected, boolean hovered, boolean dragged, boolean muted,
	GraphicsContext graphics, double startX, double startY, double endX, double endY) {
		super(clip, color, selected, hovered, dragged, muted);
		x1 = startX;
		y1 = startY;
		x2 = endX;
		y2 = endY;
	}
	
	/**
	 * Paints with the given gradient.
	 * 
	 * @param graphics
	 *            the graphics context.
	 * @param gradient
	 *            the gradient.
	 */
	protected void strokePath(GraphicsContext graphics, LinearGradient gradient) {
		graphics.strokeRect(gradient);
		graphics.fillPath();
	}
	
	@Override
	public void paint(GraphicsContext graphics, Color3 color) {
		// The adjusted color goes at stop 0 and the same color with its brightness lowered by 0.05
		// at stop 1.
		Color3 base = adjustColor(color);
		Color3 darker = base.adjustBrightness(0, 0, -0.05f);
		LinearGradient gradient = graphics.createGradient(x1, y1, x2, y2);
		gradient.addStop(0.0D, base);
		gradient.addStop(1.0D, darker);
		strokePath(graphics, gradient);
		// A gradient is made per call and released after the stroke and fill, so none is held
		// between paints.
		gradient.release();
	}
}
