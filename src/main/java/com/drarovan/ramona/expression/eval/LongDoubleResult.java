package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The long value an expression gave, paired with the symbol that names what it stands for.
 */
public class LongDoubleResult {
    private final Long value;
    private final Symbol symbol;

    public LongDoubleResult(final Long value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
