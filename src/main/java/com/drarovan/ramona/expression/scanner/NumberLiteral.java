/*
 * Number literal token spanning two positions; it keeps its source text and parses it to a double
 * at construction, so malformed text throws NumberFormatException.
 */
package com.drarovan.ramona.expression.scanner;

public class NumberLiteral extends SpannedExpression {
	public NumberLiteral(final Position start, final Position end, final String text) {
		super(start, end);
		this.text = text;
		this.value = Double.valueOf(text);
	}

	public double getValue() {
		return value;
	}

	@Override
	public String getText() {
		return text;
	}

	private final String text;
	private final double value;
}
