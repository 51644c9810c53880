/*
 * Path step that picks one group from a member, located by name, of the group its parent resolves
 * to. After resolving the parent it requires a non-null group and looks the member up by name. It
 * then either follows a reference or takes the element at the index from a collection; any other
 * member kind is rejected. The text form is the parent text, a slash, the name, a hash and the
 * index, with parent and slash left out directly under the root.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.Reference;

import java.io.IOException;
import java.io.Writer;

import unnamed.Checks;

public class NameIndexPath extends ModelPath {
	public NameIndexPath(final ModelPath parent, final String name, final int index) {
		assert Checks.check(parent != null);
		assert Checks.check((name != null) && !name.isEmpty());
		assert Checks.check(index >= 0);

		this.parent = parent;
		this.name = name;
		this.index = index;
	}

	public Group resolveTarget(final Context2 root)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		assert Checks.check(root != null);

		final ProcessorHost value = parent.resolve(root);
		// The null check comes first so a null parent result is reported as a null-object lookup
		// rather than as member access on a non-object.
		if (value == null) throw new PathLookupOnNullObjectException(this);
		if (!(value instanceof Group)) throw new MemberAccessOnNonObjectException(this);

		final Group context = (Group) value;

		final Member member = context.getMemberByName(name);
		// A missing name reports the group's type together with the name that was looked up.
		if (member == null) throw new MemberWithNameNotFoundException(context.getType(), name);

		// A reference yields its target whatever the index is, and the index is never checked
		// against it.
		if (member instanceof Reference) return (Group) ((Reference) member).getTarget();
		if (member instanceof Collection2) {
			final Collection2 collection = (Collection2) member;
			// With a collection of size 3, index 2 returns the last element and index 3 throws;
			// the lower bound only matters when assertions are disabled.
			if ((index >= 0) && (index < collection.size())) return (Group) collection.get(index);

			throw new PathIndexOutOfRangeException(index);
		}

		// Any member that is neither a reference nor a collection cannot be indexed.
		throw new ArrayAccessNotSupportedException(member);
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) throws IOException {
		if (parent != RootPath.getInstance()) {
			parent.write(writer, preferIds);
			writer.append('/');
		}

		// The name is written even when preferIds is true; for name items and index 0 under the
		// root this gives items#0.
		writer.write(name);
		writer.write('#');
		writer.write(String.valueOf(index));
	}

	@Override
	public ProcessorHost resolve(final Context2 context)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		// The Group result of resolveTarget is returned as a ProcessorHost so this step can serve
		// as a parent in the chain.
		return resolveTarget(context);
	}

	private final ModelPath parent;
	private final String name;
	private final int index;
}
