/*
 * Captures an anchor point, a flag and a radius, and on run passes them with the window's id to
 * the static renderPointerTether.
 */
package com.drarovan.win32_windowing_system;

class PointerTetherTask implements Runnable
{
	PointerTetherTask(Win32TitledWindowHandle win32TitledWindowHandle,
			int anchorX, boolean active, int anchorY, int radius)
	{
		this.handle = win32TitledWindowHandle;
		this.anchorX = anchorX;
		// The constructor's active argument is stored as fixed, and the values are forwarded in
		// the same x, flag, y, radius order.
		this.fixed = active;
		this.anchorY = anchorY;
		this.radius = radius;
	}

	@Override
	public void run()
	{
		Win32TitledWindowHandle.renderPointerTether(
				handle.mWindowId, anchorX, fixed, anchorY, radius);
	}

	final int anchorX;
	final boolean fixed;
	final int anchorY;
	final int radius;
	final Win32TitledWindowHandle handle;
}
