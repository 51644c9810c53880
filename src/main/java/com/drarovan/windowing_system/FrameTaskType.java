/*
 * Wraps another frame task and forwards each of its seven abstract queries to it. The modifier
 * roles and the "Win" command name come from FrameTask's own overrides, which this class does not
 * replace.
 */
package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.MouseButtonEvent;

/**
 * The frame task of a display that has none of its own: it answers as the Windows mapping.
 */
public final class FrameTaskType extends FrameTask
{
	/**
	 * The shared instance, built over ModifierKeys.MAC. The constructor is private, so this is the
	 * only instance the class makes.
	 */
	public static final FrameTaskType DEFAULT = new FrameTaskType((FrameTask) ModifierKeys.MAC);

	private final FrameTask base;

	private FrameTaskType(FrameTask base)
	{
		this.base = base;
	}

	@Override
	public String getPlatformName()
	{
		return base.getPlatformName();
	}

	@Override
	public InputModifiers getPressModifiers()
	{
		return base.getPressModifiers();
	}

	@Override
	public InputModifiers getReleaseModifiers()
	{
		return base.getReleaseModifiers();
	}

	@Override
	public InputModifiers getDragModifiers()
	{
		return base.getDragModifiers();
	}

	@Override
	public InputModifiers getClickModifiers()
	{
		return base.getClickModifiers();
	}

	@Override
	public InputModifiers getScrollModifiers()
	{
		return base.getScrollModifiers();
	}

	@Override
	public boolean isContextMenuEvent(MouseButtonEvent event)
	{
		// FrameTask.accepts calls this method, so the wrapped task's answer also decides accepts.
		return base.isContextMenuEvent(event);
	}
}
