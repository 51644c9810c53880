/*
 * A Runnable that refreshes the window by passing its id to the static refreshWindow when run.
 */
package com.drarovan.win32_windowing_system;

class WindowRefreshTask implements Runnable
{
	WindowRefreshTask(Win32TitledWindowHandle handle)
	{
		this.handle = handle;
	}
	
	@Override
	public void run()
	{
		Win32TitledWindowHandle.refreshWindow(handle.mWindowId);
	}
	final Win32TitledWindowHandle handle;
}
