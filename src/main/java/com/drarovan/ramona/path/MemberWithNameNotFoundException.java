/*
 * Lookup failure for a member name absent from a group; message arguments are the name and the
 * type's string form, which String.valueOf renders as null for a null type.
 */
package com.drarovan.ramona.path;

import unnamed.TypeDescriptor;

public class MemberWithNameNotFoundException extends PathLookupException
{
	public MemberWithNameNotFoundException(final Object type, final String name) {
		super();
		this.type = type;
		this.name = name;
	}

	@Override
	protected Object[] getArguments() {
		return new Object[] { name, String.valueOf(type) };
	}

	private final Object type;
	private final String name;
}
