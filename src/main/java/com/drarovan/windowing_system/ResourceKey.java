package com.drarovan.windowing_system;

/**
 * The name under which a display keeps a resource (a cursor or an image) that it loaded from a
 * cache file.
 */
public final class ResourceKey
{
	private final String name;

	public ResourceKey(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object other)
	{
		return other instanceof ResourceKey && ((ResourceKey) other).name.equals(name);
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public String toString()
	{
		return name;
	}
}
