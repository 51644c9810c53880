/*
 * Lookup failure raised when an indexed path step reaches a member that is neither a reference nor
 * a collection.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Member;

import unnamed.Checks;

public class ArrayAccessNotSupportedException extends PathLookupException {
	public ArrayAccessNotSupportedException(final Member member) {
		assert Checks.check(member != null);

		this.member = member;
	}

	@Override
	protected Object[] getArguments() {
		// Message arguments are the member name followed by the name of the type that owns the
		// member's definition.
		return new Object[] { member.getName(), member.getDefinition().getOwnerType().getName() };
	}

	private final Member member;
}
