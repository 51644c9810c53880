package com.drarovan.ramona.expression.eval;

import unnamed.Symbol;

/**
 * The int value an expression gave, paired with the symbol that names what it stands for.
 */
public class NamedFunctionResult {
    private final Integer argument;
    private final Symbol symbol;

    public NamedFunctionResult(final Integer argument, final Symbol symbol) {
        this.argument = argument;
        this.symbol = symbol;
    }
}
