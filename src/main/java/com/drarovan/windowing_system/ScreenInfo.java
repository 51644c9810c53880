package com.drarovan.windowing_system;

/**
 * A screen's rectangle on the desktop, in pixels, and its scale factor.
 */
public interface ScreenInfo
{
	double getScaleFactor();

	int getLeft();

	int getTop();

	int getWidth();

	int getHeight();
}
