/*
 * Builds and caches, per radius, four A8 corner bitmaps for a directional drop shadow and its
 * inverse glow, then paints them together with one-pixel edges. Each corner bitmap comes from
 * accumulating a rounded or square mask with a 2×2 weight matrix built from cosines rotated by the
 * offset angle. The glow matrix is the shadow matrix negated. drawShadow and drawGlow stamp the
 * corners through drawCorners and then call drawEdge for each side, whose opacity follows the same
 * rotated cosine.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.Side;
import com.drarovan.graphics.AccumulateMode;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.PixelFormat;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import unnamed.Assertions;
import unnamed.Color3;
import unnamed.MathUtils;

class BoxShadow extends CornerPainter {

	/**
	 * Shadow instances are cached by radius
	 */
	private static final Map<Double, BoxShadow> instances = new HashMap<>();

	public static BoxShadow forRadius(final double radius) {
		// This is checked only when assertions are enabled; a negative radius also fails the
		// CornerPainter check.
		assert Assertions.check(radius >= 0);

		BoxShadow result = instances.get(radius);
		if (result == null) {
			result = new BoxShadow(radius);
			instances.put(radius, result);
		}

		return result;
	}

	@Override
	protected double getSpread() {
		return 1;
	}

	/**
	 * Offset in degree to rotate the explicit calculation of the shadow
	 * parameter.
	 **/
	private final float offset;

	private Bitmap shadowCornerA;
	private Bitmap shadowCornerB;
	private Bitmap glowCornerA;
	private Bitmap glowCornerB;

	private BoxShadow(final double radius) {
		super(radius);

		// This must be set before any cosAt call below, because cosAt reads it.
		offset = -20; // Degrees
		final int size = getSize() * 3;

		final Bitmap pathBitmap = new CairoBitmap(size, size,
				PixelFormat.A8);
		final Canvas pathPainter = pathBitmap.createCanvas();
		pathPainter.clear(0);
		pathPainter.roundedRectangle(0, 0, size, size, radius);
		pathPainter.setColor(Color3.WHITE);
		pathPainter.fill();
		pathPainter.finish();

		final Bitmap recBitmap = new CairoBitmap(size, size,
				PixelFormat.A8);
		final Canvas recPainter = recBitmap.createCanvas();
		recPainter.clear(0);
		recPainter.rectangle(0, 0, size, size);
		recPainter.setColor(Color3.WHITE);
		recPainter.fill();
		recPainter.finish();

		final float shadowIntensity = 0.5f;

		final float[][] shadowParameter = new float[][]{
				{-cosAt(-45), -cosAt(45)}, {-cosAt(225), -cosAt(135)}};
		shadowCornerA = new CairoBitmap(size, size,
				PixelFormat.A8);
		shadowCornerA.accumulate(pathBitmap, shadowParameter,
				AccumulateMode.SUM, 1, 1, shadowIntensity);
		shadowCornerB = new CairoBitmap(size, size,
				PixelFormat.A8);
		shadowCornerB.accumulate(recBitmap, shadowParameter,
				AccumulateMode.SUM, 1, 1, shadowIntensity);

		final float glowIntensity = 2f;
		final float[][] glowParameter = new float[][]{
				{cosAt(-45), cosAt(45)}, {cosAt(225), cosAt(135)}};
		glowCornerA = new CairoBitmap(size, size, PixelFormat.A8);
		glowCornerA.accumulate(pathBitmap, glowParameter,
				AccumulateMode.SUM, 0, 0, glowIntensity);
		glowCornerB = new CairoBitmap(size, size, PixelFormat.A8);
		glowCornerB.accumulate(recBitmap, glowParameter,
				AccumulateMode.SUM, 0, 0, glowIntensity);

		// The masks serve only as inputs to accumulate and are released once all four corner
		// bitmaps exist.
		pathBitmap.dispose();
		recBitmap.dispose();
	}

	/**
	 * Calculates the cos of a arc with the given angle
	 *
	 * @param angle
	 *            the angle in degree
	 * @return the cos value
	 */
	private float cosAt(final double angle) {
		return (float) Math.cos(Math.toRadians(angle - offset));
	}

	/**
	 * Calculates the transparency of a shadow border
	 *
	 * @param angle
	 *            the angle of the shadow border in degree 0 - top, 90 - right,
	 *            180 - bottom, 270 - left
	 * @param sign
	 *            the sign of the shadow -1 == inner glow, 0 == normal box
	 *            shadow, 1 = outer box shadow
	 * @return The calculated transparency for the border
	 */
	private float edgeAlpha(final float angle, final float sign) {
		// Example: the top (0) gives cos(20°)·√2 ≈ 1.33, which clamps to 1 for sign 1 and to 0 for
		// sign -1. The left (-90) gives cos(-70°)·√2 ≈ 0.48 for sign 1. Sign 0 always yields 0.
		return MathUtils.clamp(cosAt(angle) * (float) Math.sqrt(2)
				* sign, 0, 1);
	}

	private void drawEdge(final Canvas painter, final double x, final double y,
						  final double width, final double height, final Side side,
						  final float sign, final Color3 color) {
		DoubleRectangle edge = null;
		float alpha = 0;
		final int s = getSize();

		assert Assertions.checkState(sign == -1 || sign == 0 || sign == 1);

		if (side == Side.LEFT) {
			alpha = edgeAlpha(-90, sign);
			// Edges lie between the corner tiles, so a side no longer than two tiles gets no
			// strip.
			if (height > 2 * s) {
				edge = new DoubleRectangle(x, y + s, 1, height - 2 * s);
			}
		} else if (side == Side.TOP) {
			alpha = edgeAlpha(0, sign);
			if (width > 2 * s) {
				edge = new DoubleRectangle(x + s, y, width - 2 * s, 1);
			}
		} else if (side == Side.RIGHT) {
			alpha = edgeAlpha(90, sign);
			if (height > 2 * s) {
				// The right and bottom strips sit on the last pixel column or row inside the box.
				edge = new DoubleRectangle(x + width - 1, y + s, 1, height - 2 * s);
			}
		} else if (side == Side.BOTTOM) {
			alpha = edgeAlpha(180, sign);
			if (width > 2 * s) {
				edge = new DoubleRectangle(x + s, y + height - 1, width - 2 * s, 1);
			}
		}

		// Sign 0 draws at the color's own alpha even though edgeAlpha returns 0 for it. For other
		// signs, a side whose clamped alpha is 0 is skipped.
		if (alpha > 0 || sign == 0) {
			if (edge != null) {
				final float alphaValue = color.getAlpha()
						* (sign == 0 ? 1 : alpha);
				painter.setColor(
						new Color3(color.getRed(), color.getGreen(),
								color.getBlue(), alphaValue));
				painter.addRectangle(edge);
				painter.fill();
			}
		}
	}

	void drawShadow(final Canvas painter, final double x, final double y,
					final double width, final double height, final Color3 shadowColor,
					final EnumSet<Corner> path) {

		painter.setColor(shadowColor);

		// Corners are drawn first because drawEdge replaces the canvas color with one scaled per
		// side.
		drawCorners(painter, shadowCornerA, shadowCornerB, x, y, width, height, path);

		// With sign 1 the top edge gets full alpha and the left about 0.48; the right and bottom
		// are skipped.
		drawEdge(painter, x, y, width, height, Side.LEFT, 1, shadowColor);
		drawEdge(painter, x, y, width, height, Side.TOP, 1, shadowColor);
		drawEdge(painter, x, y, width, height, Side.RIGHT, 1, shadowColor);
		drawEdge(painter, x, y, width, height, Side.BOTTOM, 1, shadowColor);
	}

	void drawGlow(final Canvas painter, final double x, final double y,
				  final double width, final double height, final Color3 glowColor,
				  final EnumSet<Corner> path) {

		painter.setColor(glowColor);

		drawCorners(painter, glowCornerA, glowCornerB, x, y, width, height, path);

		// With sign -1 the bottom gets full alpha and the right about 0.48, mirroring the shadow.
		drawEdge(painter, x, y, width, height, Side.LEFT, -1, glowColor);
		drawEdge(painter, x, y, width, height, Side.TOP, -1, glowColor);
		drawEdge(painter, x, y, width, height, Side.RIGHT, -1, glowColor);
		drawEdge(painter, x, y, width, height, Side.BOTTOM, -1, glowColor);
	}

}
