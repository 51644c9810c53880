package com.drarovan.flt.app;

/**
 * A tool run from the command line with its arguments; execute does the work and finish ends the
 * process.
 */
abstract class CommandLineTool {

	private final String[] arguments;

	protected CommandLineTool(String[] arguments) {
		this.arguments = arguments;
	}

	protected String[] getArguments() {
		return arguments;
	}

	protected abstract void execute();

	protected void finish() {
		System.exit(0);
	}
}
