package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * A text paired with the symbol of the substring operation that applies to it.
 */
public class SubstringValue {
    private final String text;
    private final Symbol symbol;

    public SubstringValue(final String text, final Symbol symbol) {
        this.text = text;
        this.symbol = symbol;
    }
}
