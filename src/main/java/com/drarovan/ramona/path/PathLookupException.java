package com.drarovan.ramona.path;

import java.util.Arrays;

/**
 * Base of the failures of resolving a model path; subclasses give their message arguments through
 * getArguments.
 */
public abstract class PathLookupException extends Exception {
	protected PathLookupException() {
	}

	/** The arguments of the message; none by default. */
	protected Object[] getArguments() {
		return new Object[0];
	}

	@Override
	public String getMessage() {
		final Object[] arguments = getArguments();
		return arguments.length == 0 ? getClass().getSimpleName() : getClass().getSimpleName() + " " + Arrays.toString(arguments);
	}
}
