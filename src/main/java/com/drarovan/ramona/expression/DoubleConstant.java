package com.drarovan.ramona.expression;

/**
 * A double constant that a type folds at compile time.
 */
public class DoubleConstant extends DoubleLiteral {
    public DoubleConstant(final double value) {
        super(value);
    }
}
