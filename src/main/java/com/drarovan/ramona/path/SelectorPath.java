/*
 * Path step that reaches a member of the parent's resolved group through a selector. The parent
 * must resolve to a non-null group that is an instance of the selector's declaring type, and each
 * failed check throws its own lookup exception. The selected member is returned, with references
 * followed to their target. In text form the step writes the selector's id or its name, depending
 * on preferIds.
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
import unnamed.Selector;

public class SelectorPath extends ModelPath {
	public SelectorPath(final ModelPath parent, final Selector selector) {
		assert Checks.check(parent != null);
		assert Checks.check(selector != null);

		this.parent = parent;
		this.selector = selector;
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

		// The type check comes before selector.get, so the selector is only ever applied to a
		// group of its declaring type.
		if (!context.isInstanceOf(selector.getDeclaringType())) throw new PathLookupOnIncorrectTypeException(this, selector.getDeclaringType().getDescriptor(), context.getType());

		assert Checks.check(context.isInstanceOf(selector.getDeclaringType()));

		final Member member = selector.get(context);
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

		// The id is written only when preferred and nonzero, so a selector with id 0 falls back to
		// its name; with id 12 and name size, format(true) gives 12 and toString gives size.
		if (preferIds && (selector.getId() != 0)) {
			writer.write(String.valueOf(selector.getId()));
		} else {
			writer.write(selector.getName());
		}
	}

	private final ModelPath parent;
	private final Selector selector;
}
