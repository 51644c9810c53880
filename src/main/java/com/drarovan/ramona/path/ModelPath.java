/*
 * Base of the path steps, which chain back through their parents to the root and are resolved
 * against a context into a processor host. Each step's write appends its text after its parent's,
 * and format collects that text into a string. Equality and hashing compare the id-preferring
 * text, so steps of any class that print the same text with ids preferred are equal, while
 * toString shows the name-preferring form.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ProcessorHost;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public abstract class ModelPath {
	public abstract ProcessorHost resolve(Context2 root)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException, PathLookupOnIncorrectTypeException,
			PathLookupOnNullObjectException;

	/**
	 * Returns null for a null result, the value itself when its class is the expected type or a
	 * subtype of it, and otherwise throws with the path, the value and the expected type.
	 */
	public final Object resolveAs(final Context2 root, final Class expectedType)
			throws ArrayAccessNotSupportedException, ExpectedOneToOneRelationshipException, MemberAccessOnNonObjectException, MemberWithIdNotFoundException, MemberWithNameNotFoundException, PathIndexOutOfRangeException,
			PathLookupNotOfExpectedTypeException, PathLookupOnIncorrectTypeException, PathLookupOnNullObjectException {
		final ProcessorHost value = resolve(root);
		if (value == null) {
			return null;
		}

		if (expectedType.isAssignableFrom(value.getClass())) return value;

		throw new PathLookupNotOfExpectedTypeException(this, value, expectedType);
	}

	public abstract void write(Writer writer, boolean preferIds) throws IOException;

	@Override
	public boolean equals(final Object other) {
		if ((other == null) || !(other instanceof ModelPath)) return false;

		// Both sides are formatted with ids preferred, which keeps equals consistent with hashCode
		// below.
		return format(true).equals(((ModelPath) other).format(true));
	}

	@Override
	public int hashCode() {
		return format(true).hashCode();
	}

	@Override
	public String toString() {
		return format(false);
	}

	public String format(final boolean preferIds) {
		final StringWriter writer = new StringWriter();

		try {
			write(writer, preferIds);
		} catch (final IOException exception) {
			// StringWriter does not raise IOException, so the checked exception is rethrown
			// unchecked instead of being declared.
			throw new IllegalStateException(exception);
		}

		return writer.toString();
	}
}
