package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.MouseButtonEvent;

/**
 * Modifier keys of a PC keyboard, where Ctrl is the primary modifier; a display names its key
 * mapping and which mouse gestures take which modifiers.
 */
public abstract class FrameTask extends ModifierKeys
{
	public abstract String getPlatformName();

	public abstract InputModifiers getPressModifiers();

	public abstract InputModifiers getReleaseModifiers();

	public abstract InputModifiers getDragModifiers();

	public abstract InputModifiers getClickModifiers();

	public abstract InputModifiers getScrollModifiers();

	public abstract boolean isContextMenuEvent(MouseButtonEvent event);

	@Override
	public InputModifiers primaryModifiers()
	{
		return InputModifiers.CONTROL;
	}

	@Override
	public InputModifiers secondaryModifiers()
	{
		return InputModifiers.ALT;
	}

	@Override
	public InputModifiers tertiaryModifiers()
	{
		return InputModifiers.CMD;
	}

	@Override
	public InputModifiers alternateModifiers()
	{
		return InputModifiers.ALT;
	}

	@Override
	public InputModifiers extendedModifiers()
	{
		return InputModifiers.SHIFT;
	}

	@Override
	public boolean accepts(MouseButtonEvent event)
	{
		return isContextMenuEvent(event);
	}

	@Override
	public String getCmdName()
	{
		return "Win";
	}
}
