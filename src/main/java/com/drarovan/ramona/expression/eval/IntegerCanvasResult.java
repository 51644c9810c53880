package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The int value an expression gave, paired with the symbol that names what it stands for.
 */
public class IntegerCanvasResult {
    private final Integer value;
    private final Symbol symbol;

    public IntegerCanvasResult(final Integer value, final Symbol symbol) {
        this.value = value;
        this.symbol = symbol;
    }
}
