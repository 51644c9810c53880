/*
 * A Runnable that calls the window handle's onShown when run, so the call can be queued.
 */
package com.drarovan.win32_windowing_system;

class WindowHandleCommandTask implements Runnable
{
	WindowHandleCommandTask(Win32WindowHandle handle)
	{
		this.handle = handle;
	}

	@Override
	public void run()
	{
		handle.onShown();
	}

	final Win32WindowHandle handle;
}
