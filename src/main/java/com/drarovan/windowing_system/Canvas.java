package com.drarovan.windowing_system;

import unnamed.Event;

/**
 * The surface of a window that takes the events raised in it and hands them on.
 */
public abstract class Canvas
{
	/** Hands an event raised in the canvas on. */
	public final void dispatch(Event event)
	{
		dispatchAction(event);
	}

	protected abstract void dispatchAction(Event event);
}
