package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The float value an expression gave, paired with the symbol that names what it stands for.
 */
public class FloatPatternResult {
    private final Float value;
    private final Symbol symbol;

    public FloatPatternResult(final Float value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
