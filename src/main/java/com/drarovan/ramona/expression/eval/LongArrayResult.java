package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The long value an expression gave, paired with the symbol that names what it stands for.
 */
public class LongArrayResult {
    private final Long value;
    private final Symbol symbol;

    public LongArrayResult(final Long value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
