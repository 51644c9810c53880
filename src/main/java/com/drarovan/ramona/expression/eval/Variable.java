package com.drarovan.ramona.expression.eval;

/**
 * A name defined in an evaluation context, found by lookup; its value may be null.
 */
public class Variable {
    private final Object value;

    public Variable(final Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
