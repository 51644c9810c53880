/*
 * Runs a window's render loop. Any Throwable it throws, Errors included, goes with the window to
 * the platform's onError instead of leaving run.
 */
package com.drarovan.win32_windowing_system;

class SafeTopLevelTask implements Runnable
{
	SafeTopLevelTask(Win32Display display, Win32TopLevelWindowHandle handle)
	{
		this.display = display;
		this.handle = handle;
	}

	@Override
	public void run()
	{
		try
		{
			handle.runRenderLoop();
		}
		catch (Throwable ex)
		{
			display.platform.onError(ex, handle);
		}
	}

	final Win32TopLevelWindowHandle handle;
	final Win32Display display;
}
