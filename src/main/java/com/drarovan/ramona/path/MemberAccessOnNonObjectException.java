/*
 * Lookup failure for a path whose parent resolved to something other than a group; its only
 * message argument is the path text.
 */
package com.drarovan.ramona.path;

public class MemberAccessOnNonObjectException extends PathLookupException {
	public MemberAccessOnNonObjectException(final ModelPath path) {
		this.path = path;
	}

	@Override
	protected Object[] getArguments() {
		return new String[] { path.toString() };
	}

	private final ModelPath path;
}
