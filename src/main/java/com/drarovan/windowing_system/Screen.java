package com.drarovan.windowing_system;

import com.drarovan.base.geom.IntRectangle;

import java.util.List;

/**
 * One monitor of a display: its bounds in the display's coordinates, its resolution and the scale
 * its content is drawn at. A screen may show its area at another place and size on the device
 * (offset and destination size); by default it shows it as it is. It is a slot that the
 * application's windows are placed in.
 */
public class Screen implements ScreenInfo, unnamed.SlotDescriptor
{
	public Screen(Display display, int index, boolean primary, int x, int y, int width, int height,
			double dpiX, double dpiY, double contentScale, double fontScale)
	{
		this(display, index, primary, x, y, width, height, 0, 0, width, height, dpiX, dpiY,
				contentScale, fontScale);
	}

	public Screen(Display display, int index, boolean primary, int x, int y, int width, int height,
			int offsetX, int offsetY, int destWidth, int destHeight, double dpiX, double dpiY,
			double contentScale, double fontScale)
	{
		this.display = display;
		this.index = index;
		this.primary = primary;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.destWidth = destWidth;
		this.destHeight = destHeight;
		this.dpiX = dpiX;
		this.dpiY = dpiY;
		this.contentScale = contentScale;
		this.fontScale = fontScale;
	}

	public Display getDisplay()
	{
		return display;
	}

	/**
	 * The position of the screen in its display's list; a screen added without an index gets its
	 * position when the list is linked.
	 */
	public int getIndex()
	{
		return index;
	}

	public boolean isPrimary()
	{
		return primary;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	@Override
	public int getLeft()
	{
		return x;
	}

	@Override
	public int getTop()
	{
		return y;
	}

	@Override
	public int getWidth()
	{
		return width;
	}

	@Override
	public int getHeight()
	{
		return height;
	}

	public IntRectangle getBounds()
	{
		return new IntRectangle(x, y, width, height);
	}

	public int getOffsetX()
	{
		return offsetX;
	}

	public int getOffsetY()
	{
		return offsetY;
	}

	public double getDpiX()
	{
		return dpiX;
	}

	public double getDpiY()
	{
		return dpiY;
	}

	@Override
	public double getScaleFactor()
	{
		return contentScale;
	}

	/** The horizontal scale from the screen's area to the device, times the content scale. */
	public double getScaleX()
	{
		return width == 0 ? contentScale : contentScale * destWidth / width;
	}

	public double getScaleY()
	{
		return height == 0 ? contentScale : contentScale * destHeight / height;
	}

	public double getFontScale()
	{
		return fontScale;
	}

	/** Joins the screen to the display's list of screens, which takes its index from it. */
	void link(List screens)
	{
		this.screens = screens;
		if (index < 0)
			index = screens.indexOf(this);
	}

	/** The other screens of the same display, this one included. */
	public List getScreens()
	{
		return screens;
	}

	/** True when the other screen has the same place, size, resolution and scales. */
	public boolean isSameAs(Screen other)
	{
		return other != null && other.primary == primary && other.x == x && other.y == y
				&& other.width == width && other.height == height && other.offsetX == offsetX
				&& other.offsetY == offsetY && other.destWidth == destWidth
				&& other.destHeight == destHeight && other.dpiX == dpiX && other.dpiY == dpiY
				&& other.contentScale == contentScale && other.fontScale == fontScale;
	}

	@Override
	public String toString()
	{
		return "Screen " + index + (primary ? " (primary) " : " ") + x + "," + y + " " + width + "x"
				+ height + " @" + contentScale;
	}

	private final Display display;
	private int index;
	private final boolean primary;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int offsetX;
	private final int offsetY;
	private final int destWidth;
	private final int destHeight;
	private final double dpiX;
	private final double dpiY;
	private final double contentScale;
	private final double fontScale;
	private List screens;
}
