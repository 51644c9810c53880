package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

import unnamed.ModuleRegistry;

/**
 * The properties a layout shows, in order: each one the property id and its kind, with the
 * module registry the id is looked up in.
 */
public class Layout
{
	private final List<Object[]> properties = new ArrayList<>();

	public Layout()
	{
	}

	public void addProperty(final ModuleRegistry registry, final int id, final int kind)
	{
		properties.add(new Object[] { registry, Integer.valueOf(id), Integer.valueOf(kind) });
	}

}
