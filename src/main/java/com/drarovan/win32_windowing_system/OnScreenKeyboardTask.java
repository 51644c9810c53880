/*
 * Shows or hides the display's on-screen keyboard and keeps the display's onScreenKeyboardVisible
 * flag in step with it.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.TextReceiver;

class OnScreenKeyboardTask implements Runnable
{
	OnScreenKeyboardTask(Win32Display display, TextReceiver receiver)
	{
		this.display = display;
		keyboardListener = receiver;
	}

	@Override
	public void run()
	{
		// The keyboard is shown only when there is a receiver and the active window is in touch
		// mode; with a receiver but no touch mode nothing changes, so a keyboard already shown
		// stays shown.
		if ((keyboardListener != null)
				&& display.userInteractionModeIsTouch(display.getActiveWindowId()))
		{
			display.onScreenKeyboardVisible = true;
			display.showOnScreenKeyboard();
		}
		else if (keyboardListener == null && display.onScreenKeyboardVisible)
		{
			display.onScreenKeyboardVisible = false;
			display.hideOnScreenKeyboard();
		}
	}

	final TextReceiver keyboardListener;
	final Win32Display display;
}
