package com.drarovan.ramona.expression.scanner;

/**
 * An operator token read by the scanner, at the position where it starts.
 */
public abstract class Operator {
	protected Operator(final Position position) {
		this.position = position;
	}

	public Position getPosition() {
		return position;
	}

	/** The operator as it is written in the source. */
	public abstract String getSymbol();

	@Override
	public String toString() {
		return getSymbol();
	}

	private final Position position;
}
