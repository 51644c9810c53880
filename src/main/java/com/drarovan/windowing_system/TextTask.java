package com.drarovan.windowing_system;

/**
 * A window handle a display makes for text input, which runs a task for the component it serves.
 */
public interface TextTask
{
	void setTask(Runnable task);
}
