package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The double value an expression gave, paired with the symbol that names what it stands for.
 */
public class DoubleConstantResult {
    private final Double value;
    private final Symbol symbol;

    public DoubleConstantResult(final Double value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
