/*
 * Path step that applies a selector to the group its parent path resolves to, yielding a
 * collection. Resolution first resolves the parent, then requires a non-null group that is an
 * instance of the selector's declaring type; each failed check throws its own lookup exception. In
 * text form the step is the parent's text followed by a dollar sign and the selector name.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.IOException;
import java.io.Writer;

import unnamed.Checks;
import unnamed.Parameter3;

public class FunctionPath extends ModelPath {
	public FunctionPath(final ModelPath parent, final Parameter3 selector) {
		assert Checks.check(parent != null);
		assert Checks.check(selector != null);

		this.parent = parent;
		this.selector = selector;
	}

	/**
	 * Does the real work for resolve, which delegates here; this variant returns the narrower
	 * Collection2 type.
	 */
	public Collection2 resolveFunction(final Context2 root)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		final ProcessorHost value = parent.resolve(root);
		if (value == null) throw new PathLookupOnNullObjectException(this);

		assert Checks.check(value != null);

		if (!(value instanceof Group)) throw new MemberAccessOnNonObjectException(this);

		final Group context = (Group) value;

		// The type check comes before selector.get, so the selector is only ever applied to a
		// group of its declaring type.
		if (!context.isInstanceOf(selector.getDeclaringType())) throw new PathLookupOnIncorrectTypeException(this, selector.getDeclaringType().getDescriptor(), context.getType());

		assert Checks.check(context.isInstanceOf(selector.getDeclaringType()));

		return selector.get(context);
	}

	@Override
	public void write(final Writer writer, final boolean preferIds) throws IOException {
		parent.write(writer, preferIds);

		// Unlike the other steps no slash is written and preferIds does not affect this step's own
		// name, so a function under path a/b writes as a/b$name, and directly under the root as
		// $name.
		writer.write('$');
		writer.write(selector.getName());
	}

	@Override
	public ProcessorHost resolve(final Context2 context)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		return resolveFunction(context);
	}

	private final ModelPath parent;
	private final Parameter3 selector;
}
