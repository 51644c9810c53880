/*
 * Path step that picks one group from a member, located by numeric id, of the group its parent
 * resolves to. After resolving the parent it requires a non-null group and looks up the member by
 * id. It then either follows a reference or takes the element at the index from a collection; any
 * other member kind is rejected. The text form is the parent text, a slash, the id, a hash and the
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

public class IdIndexPath extends ModelPath {
	public IdIndexPath(final ModelPath parent, final int memberId, final int index) {
		assert Checks.check(parent != null);
		// An id of zero is excluded; SelectorPath also treats id zero as having no id form.
		assert Checks.check(memberId != 0);
		assert Checks.check(index >= 0);

		this.parent = parent;
		this.memberId = memberId;
		this.index = index;
	}

	public Group resolveTarget(final Context2 root)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		assert Checks.check(root != null);

		final ProcessorHost value = parent.resolve(root);
		if (value == null) throw new PathLookupOnNullObjectException(this);

		assert Checks.check(value != null);

		if (!(value instanceof Group)) throw new MemberAccessOnNonObjectException(this);

		final Group context = (Group) value;

		final Member member = context.getMemberById(memberId);
		if (member == null) throw new MemberWithIdNotFoundException(context.getType(), memberId);

		// A reference yields its target whatever the index is, and the index is never checked
		// against it.
		if (member instanceof Reference) return (Group) ((Reference) member).getTarget();
		if (member instanceof Collection2) {
			final Collection2 collection = (Collection2) member;
			// The lower bound repeats the constructor assertion, which only holds when assertions
			// are enabled; with a collection of size 3, index 2 returns the last element and index
			// 3 throws.
			if ((index >= 0) && (index < collection.size())) return (Group) collection.get(index);

			throw new PathIndexOutOfRangeException(index);
		}

		// Any member that is neither a reference nor a collection cannot be indexed.
		throw new ArrayAccessNotSupportedException(member);
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) throws IOException {
		// Only an id form exists, so it is written by id whatever preferIds asks for.
		if (parent != RootPath.getInstance()) {
			parent.write(writer, preferIds);
			writer.append('/');
		}

		// For member id 7 and index 2 under parent a this writes a/7#2; directly under the root it
		// writes 7#2.
		writer.write(String.valueOf(memberId));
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
	private final int memberId;
	private final int index;
}
