/*
 * Keeps a top-level window's logical size next to a backing-buffer size that is fixed when the
 * surface is built, and leaves drawing, refresh, file drops and bounds changes to subclasses. The
 * constructor picks the buffer size from the handle's type and size. After that, setSize may
 * change only the logical size, and its asserts keep it between zero and the buffer size.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Invariants;

abstract class AbstractWindowSurface
{
	protected AbstractWindowSurface(Win32TopLevelWindowHandle handle)
	{
		this.handle = handle;
		width = handle.getWidth();
		height = handle.getHeight();
		// Titled windows pad the buffer up to the next multiple of 16 pixels.
		if (handle instanceof Win32TitledWindowHandle)
		{
			// Integer division plus one always adds a whole block of 16, so width 100 gives 112
			// and width 32 gives 48.
			bufferWidth = (width / 16 + 1) * 16;
			bufferHeight = (height / 16 + 1) * 16;
		}
		else
		{
			// Other windows keep their own size, but never less than 1, so a zero-sized window
			// still gets a one-pixel buffer.
			bufferWidth = Math.max(1, width);
			bufferHeight = Math.max(1, height);
		}
		assert Invariants.checkBounds(width <= bufferWidth);
		assert Invariants.checkBounds(height <= bufferHeight);
	}
	
	public abstract void refresh();

	public final int getBufferWidth()
	{
		return bufferWidth;
	}

	public final int getBufferHeight()
	{
		return bufferHeight;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}

	/**
	 * The buffer stays as it is; the asserts require 0 <= size <= buffer size and are checked only
	 * when assertions are enabled.
	 */
	final void setSize(int width, int height)
	{
		assert Invariants.check(width >= 0);
		assert Invariants.check(width <= bufferWidth);
		assert Invariants.check(height >= 0);
		assert Invariants.check(height <= bufferHeight);
		this.width = width;
		this.height = height;
	}

	public abstract GraphicsContext getGraphics();

	public abstract void dropFiles(List files, boolean fromClipboard);

	public abstract void setBounds(int x, int y, int width, int height);

	protected final Win32TopLevelWindowHandle handle;
	protected final int bufferWidth;
	protected final int bufferHeight;
	protected int width;
	protected int height;
}
