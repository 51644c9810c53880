package com.drarovan.ramona.core;

import java.util.UUID;

/**
 * A stored type as its type code and identity name it: the code the type is written under, the
 * id that tells it from every other type, and whether this build supports it.
 */
public abstract class TypeDescriptor
{
	protected TypeDescriptor()
	{
	}

	public boolean isSupported()
	{
		return true;
	}

	/**
	 * The code the type is written under; a type with no code of its own has 0.
	 */
	public int getTypeCode()
	{
		return 0;
	}

	/**
	 * The identity of the type, derived from its class unless a subclass fixes one.
	 */
	public UUID getId()
	{
		return UUID.nameUUIDFromBytes(getClass().getName().getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}
}
