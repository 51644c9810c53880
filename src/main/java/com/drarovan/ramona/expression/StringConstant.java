package com.drarovan.ramona.expression;

/**
 * A text constant that a type folds at compile time, such as a number turned into text.
 */
public class StringConstant extends TextLiteral {
    public StringConstant(final String value) {
        super(value);
    }
}
