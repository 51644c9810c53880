package com.drarovan.ramona.path;

import java.util.Arrays;

/**
 * Base of the failures of parsing the text of a model path; subclasses give their message arguments
 * through getArguments.
 */
public abstract class ModelPathParserException extends Exception {
	protected ModelPathParserException() {
	}

	protected abstract Object[] getArguments();

	@Override
	public String getMessage() {
		return getClass().getSimpleName() + " " + Arrays.toString(getArguments());
	}
}
