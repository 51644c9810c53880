/*
 * The operations every platform window offers, with defaults for the optional ones: no touch, no
 * overlay, sizes passed through unchanged, and plain rectangles built from their arguments.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;

public interface PlatformWindow
{
	long getWindowId();

	void close();

	Display getDisplay();

	void setScale(double scaleX, double scaleY);

	boolean isUiThread();

	boolean isRenderThread();

	void showMenu(NamedDataItem menu, int x, int y);

	void setVisible(boolean visible);

	int getX();

	int getY();

	/** The screen the window is on: the one nearest its position, or null with no screens. */
	default ScreenInfo getCurrentScreen()
	{
		// Uses only getX and getY, not the window's size, so a window spread over two screens gets
		// the screen nearest that one point.
		return getDisplay().findNearestScreen(getX(), getY());
	}
	
	default boolean isTouchEnabled()
	{
		return false;
	}

	default Screen getOverlay()
	{
		return null;
	}

	default LongSize toLocal(LongSize size)
	{
		return size;
	}
	
	default LongRectangle createRect(long x, long y, long width, long height)
	{
		return new LongRectangle(x, y, width, height);
	}

}
