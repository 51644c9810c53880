package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The float value an expression gave, paired with the symbol that names what it stands for.
 */
public class FloatCallResult {
    private final Float value;
    private final Symbol symbol;

    public FloatCallResult(final Float value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
