/*
 * Lookup failure for a path whose parent resolved to null; its only message argument is the path
 * text.
 */
package com.drarovan.ramona.path;

public class PathLookupOnNullObjectException extends PathLookupException {
	public PathLookupOnNullObjectException(final ModelPath path) {
		this.path = path;
	}

	@Override
	protected Object[] getArguments() {
		return new String[] { path.toString() };
	}

	private final ModelPath path;
}
