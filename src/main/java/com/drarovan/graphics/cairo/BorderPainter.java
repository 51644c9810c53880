/*
 * Builds and caches, per radius, A8 mask bitmaps for a box frame and for the areas its rounded
 * corners cut away, then stamps them onto a canvas. The constructor draws each mask into a square
 * three tiles wide, where a tile is getSize() pixels, so drawCorners can take the matching corner
 * tile from it. drawFrame stamps the fill masks at the four corners and then fills the straight
 * bands between them. drawBorder stamps only the hole masks.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.FillRule;
import com.drarovan.graphics.PixelFormat;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import unnamed.Color3;

class BorderPainter extends CornerPainter {

	/**
	 * Keyed by the exact radius value, so 2.0 and 2.0000001 build separate painters.
	 */
	private static final Map<Double, BorderPainter> instances = new HashMap<Double, BorderPainter>();

	public static BorderPainter forRadius(final double radius) {
		BorderPainter result = instances.get(radius);
		if (result == null) {
			result = new BorderPainter(radius);
			instances.put(radius, result);
		}

		return result;
	}

	private Bitmap fillCorner;
	private Bitmap fillEdge;
	private Bitmap holeCorner;
	private Bitmap holeEdge;

	private BorderPainter(final double radius) {
		super(radius);

		// Example: radius 4 gives getSize() 4 and 12×12 masks, and drawCorner takes 4×4 tiles from
		// offsets 0 and 8.
		final int size = getSize() * 3;

		fillCorner = new CairoBitmap(size, size,
				PixelFormat.A8);
		final Canvas fillCornerPainter = fillCorner.createCanvas();
		fillCornerPainter.clear(0);
		fillCornerPainter.roundedRectangle(0, 0, size, size, radius);
		fillCornerPainter.setColor(Color3.WHITE);
		fillCornerPainter.fill();
		fillCornerPainter.finish();

		fillEdge = new CairoBitmap(size, size, PixelFormat.A8);
		final Canvas fillEdgePainter = fillEdge.createCanvas();
		fillEdgePainter.clear(0);
		fillEdgePainter.rectangle(0, 0, size, size);
		fillEdgePainter.setColor(Color3.WHITE);
		fillEdgePainter.fill();
		fillEdgePainter.finish();

		holeCorner = new CairoBitmap(size, size, PixelFormat.A8);
		final Canvas holeCornerPainter = holeCorner.createCanvas();
		holeCornerPainter.clear(0);
		holeCornerPainter.rectangle(0, 0, size, size);
		// With the even-odd rule the square and the rounded rectangle cancel each other, leaving
		// white only between each arc and its square corner.
		holeCornerPainter.roundedRectangle(0, 0, size, size, radius);
		holeCornerPainter.setColor(Color3.WHITE);
		holeCornerPainter.setFillRule(FillRule.EVEN_ODD);
		holeCornerPainter.fill();
		holeCornerPainter.finish();

		// drawBorder passes this for the corners that are not in roundedCorners.
		holeEdge = new CairoBitmap(size, size, PixelFormat.A8);
	}

	void drawFrame(final Canvas fillPainter, final double x,
                   final double y, final double width, final double height,
                   final EnumSet<Corner> roundedCorners) {
		drawCorners(fillPainter, fillCorner, fillEdge, x, y, width, height,
				roundedCorners);

		final int size = getSize();

		// The middle band spans the full width between the top and bottom tiles; with height 30
		// and size 4 it is 22 high. It is skipped when the tiles already cover the height.
		double filledWidth = height - (size * 2);
		if (filledWidth > 0) {
			fillPainter.rectangle(x, y + size, width, filledWidth);
			fillPainter.fill();
		}

		filledWidth = width - (2 * size);
		if (filledWidth > 0) {
			// The top and bottom strips fill the space between the corner tiles and are size
			// pixels thick.
			fillPainter.rectangle(x + size, y, filledWidth, size);
			fillPainter.fill();

			fillPainter.rectangle(x + size, y + height - size, filledWidth, size);
			fillPainter.fill();
		}
	}

	public void drawBorder(final Canvas holePainter, final double x,
                           final double y, final double width, final double height,
                           final EnumSet<Corner> roundedCorners) {
		drawCorners(holePainter, holeCorner, holeEdge, x, y, width, height,
				roundedCorners);
	}

}
