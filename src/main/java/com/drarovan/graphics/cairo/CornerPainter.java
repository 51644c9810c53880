/*
 * Base for radius-keyed painters that stamp one quadrant of a mask bitmap into each corner of a
 * box. getSize() is the corner tile width, ceil(radius + getSpread()). Masks are three tiles wide;
 * drawCorner clips to the tile at the box corner and offsets the image so that its matching corner
 * lands there.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.geom.Corner;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Canvas;

import java.util.EnumSet;

import unnamed.Assertions;

abstract class CornerPainter {

	protected final double radius;

	protected CornerPainter(final double radius) {
		assert Assertions.check(radius >= 0);

		this.radius = radius;
	}

	/**
	 * Corner rendering might have additional pixel for some algorithms. Return
	 * the width of the spread
	 */
	protected double getSpread() {
		return 0;
	}

	protected final int getSize() {
		// Example: radius 2.5 gives 3 with no spread and 4 with a spread of 1.
		return (int) Math.ceil(radius + getSpread());
	}

	protected void drawCorner(final Canvas painter, final Bitmap image,
							  final double x, final double y, final double width,
							  final double height, final Corner corner) {
		double tmpX;
		double tmpY;
		double imageX;
		double imageY;
		final int size = getSize();
		final int twiceSize = size * 2;

		if (corner == Corner.TOP_LEFT) {
			tmpX = x;
			tmpY = y;
			imageX = 0;
			imageY = 0;
		} else if (corner == Corner.TOP_RIGHT) {
			// Example: x 10, width 50 and size 4 put the tile at 56 and the image at 48, so image
			// columns 8 to 12 fill 56 to 60.
			tmpX = x + width - size;
			tmpY = y;
			imageX = twiceSize;
			imageY = 0;
		} else if (corner == Corner.BOTTOM_LEFT) {
			tmpX = x;
			tmpY = y + height - size;
			imageX = 0;
			imageY = twiceSize;
		} else {
			// Any other value falls into this branch, and only assertions catch it.
			assert Assertions.check(corner == Corner.BOTTOM_RIGHT);
			tmpX = x + width - size;
			tmpY = y + height - size;
			imageX = twiceSize;
			imageY = twiceSize;
		}

		// save and restore keep the clip from limiting later drawing.
		painter.save();
		painter.rectangle(tmpX, tmpY, size, size);
		painter.clip();
		painter.drawImage(image, tmpX - imageX, tmpY - imageY);
		painter.restore();
	}

	protected void drawCorners(final Canvas painter, final Bitmap cornerImage,
							   final Bitmap edgeImage, final double x, final double y,
							   final double width, final double height,
							   final EnumSet<Corner> roundedCorners) {
		// Corners that are not in the set get edgeImage, so an empty set draws all four corners
		// with it.
		drawCorner(painter, roundedCorners.contains(Corner.TOP_LEFT) ? cornerImage
						: edgeImage, x, y, width, height,
				Corner.TOP_LEFT);

		drawCorner(painter, roundedCorners.contains(Corner.TOP_RIGHT) ? cornerImage
						: edgeImage, x, y, width, height,
				Corner.TOP_RIGHT);

		drawCorner(painter, roundedCorners.contains(Corner.BOTTOM_LEFT) ? cornerImage
						: edgeImage, x, y, width, height,
				Corner.BOTTOM_LEFT);

		drawCorner(painter, roundedCorners.contains(Corner.BOTTOM_RIGHT) ? cornerImage
						: edgeImage, x, y, width, height,
				Corner.BOTTOM_RIGHT);
	}
}
