/*
 * Captures a gesture code, a gesture type and a position at construction. On run it passes them
 * with the window's id to the static renderPointerGesture, and converts the GestureType to its
 * numeric code only at that point.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.GestureType;

class PointerGestureTask implements Runnable
{

	PointerGestureTask(Win32TitledWindowHandle win32TitledWindowHandle,
			int gestureCode, GestureType gesture, int x, int y)
	{
		this.handle = win32TitledWindowHandle;
		this.gestureCode = gestureCode;
		this.gesture = gesture;
		this.posX = x;
		this.posY = y;
	}

	@Override
	public void run()
	{
		Win32TitledWindowHandle.renderPointerGesture(
				handle.mWindowId, gestureCode, gesture.getCode(), posX, posY);
	}

	final int gestureCode;
	final GestureType gesture;
	final int posX;
	final int posY;
	final Win32TitledWindowHandle handle;
}
