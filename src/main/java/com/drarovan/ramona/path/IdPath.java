/*
 * Path step that reaches a member of the parent's resolved group by numeric id. The parent must
 * resolve to a non-null group, or a null-object or non-object exception is thrown, and a missing
 * id throws with the group's type. References are followed to their target, while any other member
 * is returned as it is, so the result may be a collection or other member rather than a group.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.Reference;

import java.io.IOException;
import java.io.Writer;

import unnamed.Checks;

public class IdPath extends ModelPath {
	public IdPath(final ModelPath parent, final int memberId) {
		assert Checks.check(parent != null);
		assert Checks.check(memberId != 0);

		this.parent = parent;
		this.memberId = memberId;
	}

	@Override
	public ProcessorHost resolve(final Context2 root)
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

		// Following the reference here makes the target, not the reference member, the context for
		// the next step.
		if (member instanceof Reference) return (ProcessorHost) ((Reference) member).getTarget();

		return member;
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) throws IOException {
		// An id path has no name form, so it is written by id whatever preferIds asks for.
		if (parent != RootPath.getInstance()) {
			parent.write(writer, preferIds);
			writer.append('/');
		}

		// Under the root this writes just the id, such as 5; under parent a it writes a/5.
		writer.write(String.valueOf(memberId));
	}

	private final ModelPath parent;
	private final int memberId;
}
