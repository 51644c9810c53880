/*
 * A RenderTarget with a 0×0 size whose attach, detach and reset do nothing; CairoBitmap.readPng
 * returns a shared instance for PNGs with a zero dimension.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.RenderTarget;

/**
 * RenderTarget instance that does not do any painting
 */
final class NullPainter implements RenderTarget {

	@Override
	public void attach(final Canvas painter, final double x, final double y) {
	}

	@Override
	public void detach(final Canvas painter, final double width,
                    final double height) {
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public void reset() {
	}
}
