/*
 * Supplies an executor's threads: newThread delegates to createThread, so each thread it makes is
 * an OpenGlRenderingThread running the given task.
 */
package com.drarovan.win32_windowing_system;

import java.util.concurrent.ThreadFactory;

class EventThreadFactory implements ThreadFactory
{
	EventThreadFactory(Win32Display display)
	{
		this.display = display;
	}

	public OpenGlRenderingThread createThread(Runnable runnable)
	{
		return new OpenGlRenderingThread(runnable);
	}

	@Override
	public Thread newThread(Runnable runnable)
	{
		return createThread(runnable);
	}

	final Win32Display display;
}
