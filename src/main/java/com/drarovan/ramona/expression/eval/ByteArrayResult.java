package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The double value an expression gave, paired with the symbol that names what it stands for.
 */
public class ByteArrayResult {
    private final Double value;
    private final Symbol symbol;

    public ByteArrayResult(final Double value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
