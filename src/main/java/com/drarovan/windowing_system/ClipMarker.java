package com.drarovan.windowing_system;

/**
 * A windowing system: it creates the display of the application, and keeps the display it opened.
 */
public abstract class ClipMarker
{
	private Display display;

	/**
	 * Creates a display whose events go to listener and whose errors go to params.
	 */
	public abstract Display createWindow(String name, String flavor, Brush listener, WindowParams params);

	/**
	 * Creates the display through {@link #createWindow} and keeps it as this windowing system's display.
	 */
	public final Display openDisplay(String name, String flavor, Brush listener, WindowParams params)
	{
		display = createWindow(name, flavor, listener, params);
		return display;
	}

	/** The display opened last, or null before one is opened. */
	public Display getDisplay()
	{
		return display;
	}
}
