package com.drarovan.ramona.expression.scanner;

/**
 * A scanned piece of an expression that covers the source from its start to its end position.
 */
public abstract class SpannedExpression {
	protected SpannedExpression(final Position start, final Position end) {
		this.start = start;
		this.end = end;
	}

	public Position getStart() {
		return start;
	}

	public Position getEnd() {
		return end;
	}

	/** The source text of the span. */
	public abstract String getText();

	@Override
	public String toString() {
		return getText();
	}

	private final Position start;
	private final Position end;
}
