/*
 * Paints loop regions as hatched, outlined boxes inside a horizontal band given by topY and
 * height. startTicks and endTicks clip item spans to the TimeRegion the renderer was built with,
 * so anything outside that region is cut off. applyTo draws a region in its group track's color.
 * drawDetails draws a solid box whose fill and edge are darkened less when the region is active.
 * The Placement overload routes either the given region or the stored one into applyTo. Position
 * callbacks are ignored.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HatchPainter;

import unnamed.Color3;
import unnamed.Component;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.InputContext;
import unnamed.PositionListener;
import unnamed.TimeRegion;

public class LoopRegionRenderer extends BaseItemRenderer implements PositionListener, unnamed.LoopRegionRenderTarget {

	/**
	 * Top and height of the band in pixels; every box is inset from them by half a pixel or one
	 * pixel.
	 */
	private double 			topY;
	private double			height;
	private final TimeRegion	region;

	public LoopRegionRenderer(GraphicsContext graphics, Component model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds,
			double y, double height, TimeRegion region) {
		super(graphics, model, renderContext, selection, bounds, null, null, 0, model
				.getPixelHeight());
		this.topY = y;
		this.height = height;
		this.region = region;
	}

	/**
	 * A renderer whose band is the model's whole height, with no region given.
	 */
	public LoopRegionRenderer(GraphicsContext graphics, Component model,
			RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
		// The band covers the model's full pixel height; with no region, the Placement overload
		// draws only placements that are themselves a TimeRegion.
		this(graphics, model, renderContext, selection, bounds, 0, model.getPixelHeight(), null);
	}

	@Override
	public void moveTo(double x, double y, InputContext pick) {
	}
	
	@Override
	public void moveRelative(double x, double y, InputContext pick) {
	}
	
	@Override
	public void applyTo(TimeRegion item, double itemEnd, boolean active) {
		GraphicsContext graphics = getGraphics();
		boolean found = isSelectedObject(item);
        final double position = clampedStart(item, itemEnd);
        final double width = rawValue(item, itemEnd);		
		// Regions up to seven pixels wide are not drawn. Wider ones lose 3.5 pixels of margin on
		// each side, so a width of 20 leaves a box 13 wide.
		if (width > 7) {
			final GroupTrack regionTrack = item.getAdapter(GroupTrack.class);
			final Color3 baseColor = regionTrack.getColor();
			// Both hatch colors come from the track color: the top one shifted by -0.1 in
			// saturation and brightness, the bottom one a further 0.4 darker.
			final Color3 topColor = baseColor.shiftHsb(0, -0.1f, -0.1f);
			final Color3 bottomColor = topColor.shiftHsb(0, 0, -0.4f);
			final double margin = 3.5;
			int bri = 2;
			HatchPainter.paintHatch(graphics, 0.0, position + margin,  topY + 1, width - margin * 2, height - 2, bottomColor, topColor, bri );
			// Selected regions are blended less toward the shade color, which gives them a lighter
			// edge.
			final Color3 edgeColor = baseColor.blend(Color3.SHADE, found ? 0.2f : 0.3f);
			graphics.setColor(edgeColor);
			graphics.setLineWidth(1.0);
			// The outline sits on half-pixel rows so a one-pixel line stays crisp, while the hatch
			// fills the inside from topY + 1 over height - 2.
			graphics.rectangle(position + margin, topY + 0.5, width - margin * 2, height - 1);
			graphics.restoreClip();
		}
	}


	@Override
	protected void drawDetails(PaintTarget paintTarget, GraphicsContext graphics, Color3 color, double offset, double y, double height, double noteNumberHeight, double width,
			double originX, double pos, double yOffset, double width2, boolean focused, boolean hovered, boolean selectionState, boolean value,
			double taskLookahead, double yScale, double offsetY) {
		// yOffset serves as the box width here. The box is drawn only when that width exceeds
		// three pixels and the band is at least two pixels tall.
		if (yOffset > 3 && (this.height >= 2)) {
			boolean found = getContext().isActive(region);
			final double margin = 2.0;
			graphics.setColor(color.blend(Color3.SHADE, found ? 0.3f : 0.4f));
			graphics.rectangle(originX + margin, topY + 1, yOffset - margin * 2, this.height - 2);
			graphics.fillPath();
			graphics.setColor(color.blend(Color3.SHADE, found ? 0.2f : 0.3f));
			graphics.setLineWidth(1.0);
			graphics.rectangle(originX + margin, topY + 0.5, yOffset - margin * 2, this.height - 1);
			graphics.restoreClip();
		}
	}

	@Override
	protected double startTicks(Object thisObject, double offset, long width) {
		// Together with endTicks, this intersects the item's span with the region: an item from 50
		// to 250 in a region from 100 to 200 is drawn from 100 to 200.
		return Math.max(super.startTicks(thisObject, offset, width), region.getStart());
	}

	@Override
	protected double endTicks(Object thisObject, double offset, long width) {
		return Math.min(super.endTicks(thisObject, offset, width), region.getEnd());
	}

	/** The loop region of a clip is drawn as its item, over the renderer's band. */
	@Override
	public void renderLoopRegion(PaintTarget clip, double position, double start, double end, boolean selected) {
		drawItem(clip, position, start, end, selected);
	}

	/**
	 * The listener's applyTo for a placement (D68 bridge): a time region is drawn as such; any
	 * other placement draws the loop region the renderer was made for (nothing when it was made
	 * without one).
	 */
	@Override
	public void applyTo(unnamed.Placement placement, double itemEnd, boolean active) {
		if (placement instanceof TimeRegion || region != null) {
			applyTo(placement instanceof TimeRegion ? (TimeRegion) placement : region, itemEnd, active);
		}
	}
}
