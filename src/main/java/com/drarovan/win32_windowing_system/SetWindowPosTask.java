/*
 * When run, calls the static setWindowPos with the window's id, position 0, 0, the stored width
 * and height, and the trailing flags false and true.
 */
package com.drarovan.win32_windowing_system;

class SetWindowPosTask implements Runnable
{
	SetWindowPosTask(Win32WindowHandle handle, int width, int height)
	{
		this.handle = handle;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run()
	{
		Win32WindowHandle.setWindowPos(handle.mWindowId, 0, 0, width, height, false, true);
	}
	
	final int width;
	final int height;
	final Win32WindowHandle handle;
}
