/*
 * Operator token for the greater-or-equal comparison, identified by its two-character symbol.
 */
package com.drarovan.ramona.expression.scanner;

public class GreaterOrEqualOperator extends Operator {
	public GreaterOrEqualOperator(final Position position) {
		super(position);
	}

	@Override
	public String getSymbol() {
		return ">=";
	}
}
