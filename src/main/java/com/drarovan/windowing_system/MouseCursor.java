package com.drarovan.windowing_system;

/**
 * A shape of the mouse pointer, named by the image it is drawn from.
 */
public class MouseCursor
{
	private final String name;

	public MouseCursor(final String name)
	{
		this.name = name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
