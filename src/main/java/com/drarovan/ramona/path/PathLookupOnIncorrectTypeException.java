/*
 * Lookup failure for a resolved group that is not an instance of the type a selector is declared
 * on.
 */
package com.drarovan.ramona.path;

import unnamed.TypeDescriptor;

public class PathLookupOnIncorrectTypeException extends PathLookupException
{
	public PathLookupOnIncorrectTypeException(final ModelPath path, final TypeDescriptor expectedType, final Object actualType) {
		super();

		this.path = path;
		this.expectedType = expectedType;
		this.actualType = actualType;
	}

	@Override
	protected Object[] getArguments() {
		// Each of the three fields is turned into a string with toString, so all of them must be
		// non-null when the message is built.
		return new String[] { path.toString(), expectedType.toString(), actualType.toString() };
	}

	private final ModelPath path;
	private final TypeDescriptor expectedType;
	private final Object actualType;
}
