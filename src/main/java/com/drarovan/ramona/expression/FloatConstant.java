package com.drarovan.ramona.expression;

/**
 * A float constant that a type folds at compile time.
 */
public class FloatConstant extends FloatLiteral {
    public FloatConstant(final float value) {
        super(value);
    }
}
