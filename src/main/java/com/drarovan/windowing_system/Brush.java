package com.drarovan.windowing_system;

import unnamed.Event;

/**
 * The application side of a display: the display hands it the events it raises, to be handled on
 * the application thread, and asks whether the application is ready for them.
 */
public interface Brush
{
	/** True once the application can take events from the display. */
	boolean isReady();

	/** Takes an event of the display; called on any thread. */
	void dispatch(Event event);
}
