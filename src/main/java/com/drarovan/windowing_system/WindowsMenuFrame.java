/*
 * Fixed Windows input settings for a FrameTask: no modifiers for press, release and click, Shift
 * for drags and Control for scrolling.
 */
package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.MouseButtonEvent;
import unnamed.MouseButtonReleasedEvent;

final class WindowsMenuFrame extends FrameTask
{
	@Override
    public String getPlatformName()
    {
    	return "Win";
    }
	
	@Override
	public InputModifiers getPressModifiers()
	{
		return InputModifiers.NONE;
	}

	@Override
	public InputModifiers getReleaseModifiers()
	{
		return InputModifiers.NONE;
	}

	@Override
	public InputModifiers getDragModifiers()
	{
		return InputModifiers.SHIFT;
	}

	@Override
	public InputModifiers getClickModifiers()
	{
		return InputModifiers.NONE;
	}

	@Override
	public InputModifiers getScrollModifiers()
	{
		return InputModifiers.CONTROL;
	}

	@Override
	public boolean isContextMenuEvent(MouseButtonEvent event)
	{
		// Only the release of the MENU button counts as a context-menu event; pressing it, or any
		// other event, returns false.
		if (event instanceof MouseButtonReleasedEvent)
			return event.getButton() == MouseButton.MENU;
		return false;
	}
}
