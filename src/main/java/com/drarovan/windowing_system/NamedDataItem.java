/*
 * Base for items named by a non-null name, which getName and toString both return unchanged.
 */
package com.drarovan.windowing_system;

import unnamed.Assertions;

public abstract class NamedDataItem
{
	protected NamedDataItem(String name)
	{
		assert Assertions.check(name != null);
		this.name = name;
	}
	
	public String getName()
	{
		return name;
	}
	
	private String name;
	
	@Override
	public String toString()
	{
		return name;
	}
}
