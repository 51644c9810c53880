/*
 * Failure raised by resolveAs when a resolved value's class is not the requested class or a
 * subtype of it.
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ProcessorHost;

public class PathLookupNotOfExpectedTypeException extends PathLookupException {
	public PathLookupNotOfExpectedTypeException(final ModelPath path, final ProcessorHost value, final Class expectedType) {
		this.path = path;
		this.value = value;
		this.expectedType = expectedType;
	}

	@Override
	protected Object[] getArguments() {
		// Arguments are the path text, the expected class name and the value's type, or the
		// literal null when no value was given.
		return new String[] { path.toString(), expectedType.getName(), value != null ? value.getValueType().toString() : "null" };
	}

	private final ModelPath path;
	private final ProcessorHost value;
	private final Class expectedType;
}
