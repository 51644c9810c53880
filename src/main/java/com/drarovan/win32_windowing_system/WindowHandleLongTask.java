/*
 * A Runnable that, when run, asks the handle to release the context for the window id captured at
 * construction.
 */
package com.drarovan.win32_windowing_system;

class WindowHandleLongTask implements Runnable
{
	WindowHandleLongTask(Win32WindowHandle handle, long windowId)
	{
		this.handle = handle;
		this.windowId = windowId;
	}

	@Override
	public void run()
	{
		handle.releaseContext(windowId);
	}

	final long windowId;
	final Win32WindowHandle handle;
}
