/*
 * Lookup failure for a member id absent from a group; message arguments are the id and the type's
 * string form, which String.valueOf renders as null for a null type.
 */
package com.drarovan.ramona.path;

import unnamed.TypeDescriptor;

public class MemberWithIdNotFoundException extends PathLookupException {
	public MemberWithIdNotFoundException(final Object type, final int memberId) {
		super();

		this.type = type;
		this.memberId = memberId;
	}

	@Override
	protected Object[] getArguments() {
		return new Object[] { memberId, String.valueOf(type) };
	}

	private final Object type;
	private final int memberId;
}
