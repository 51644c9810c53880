package com.drarovan.windowing_system;

/**
 * A shape of the mouse pointer, named by the image it is drawn from.
 */
public class MouseCursor extends NamedDataItem
{
	public MouseCursor(final String name)
	{
		super(name);
	}
}
