/*
 * Overrides dispatchAction so that each event given to this canvas goes on to the window handle's
 * dispatchEvent.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.Canvas;

import unnamed.Event;

// Event forwarding canvas for top level windows
class TopLevelEventForwarder extends Canvas
{

	TopLevelEventForwarder(Win32TopLevelWindowHandle handle)
	{
		this.handle = handle;
	}
	
	@Override
	protected void dispatchAction(Event event)
	{
		handle.dispatchEvent(event);
	}
	
	final Win32TopLevelWindowHandle handle;
}
