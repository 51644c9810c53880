/*
 * An event that hands its text to the receiver when run, so text delivery can be queued with other
 * events; the window handle is stored alongside it.
 */
package com.drarovan.win32_windowing_system;

import unnamed.RunnableEvent;

import com.drarovan.windowing_system.TextReceiver;

class StringCallbackTask extends RunnableEvent
{
	StringCallbackTask(Win32TopLevelWindowHandle handle, TextReceiver receiver, String text)
	{
		this.handle = handle;
		this.keyboardListener = receiver;
		this.text = text;
	}

	@Override
	public void run()
	{
		keyboardListener.receiveText(text);
	}

	final TextReceiver keyboardListener;
	final String text;
	final Win32TopLevelWindowHandle handle;
}
