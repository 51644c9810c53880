/*
 * Path step that reaches a member of the parent's resolved group by name. The parent must resolve
 * to a non-null group, or a null-object or non-object exception is thrown, and a missing name
 * throws with the group's type. References are followed to their target, while any other member is
 * returned as it is, so the result may be a collection or other member rather than a group.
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

public class NamePath extends ModelPath {
	public NamePath(final ModelPath parent, final String name) {
		assert Checks.check(parent != null);
		assert Checks.check(name != null);
		// An empty name is rejected because it would write an empty segment, such as a/ for parent
		// a.
		assert Checks.check(!name.isEmpty());

		this.parent = parent;
		this.name = name;
	}

	@Override
	public ProcessorHost resolve(final Context2 root)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		assert Checks.check(root != null);

		final ProcessorHost value = parent.resolve(root);
		if (value == null) throw new PathLookupOnNullObjectException(this);
		if (!(value instanceof Group)) throw new MemberAccessOnNonObjectException(this);

		final Group context = (Group) value;

		final Member member = context.getMemberByName(name);
		if (member == null) throw new MemberWithNameNotFoundException(context.getType(), name);

		// Following the reference here makes the target, not the reference member, the context for
		// the next step.
		if (member instanceof Reference) return (ProcessorHost) ((Reference) member).getTarget();

		return member;
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) throws IOException {
		if (parent != RootPath.getInstance()) {
			parent.write(writer, preferIds);
			writer.append('/');
		}

		// The name is written as it is whatever preferIds asks for; under parent a with name b
		// this gives a/b, and under the root just b.
		writer.write(name);
	}

	private final ModelPath parent;
	private final String name;
}
