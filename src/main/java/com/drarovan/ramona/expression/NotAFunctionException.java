package com.drarovan.ramona.expression;

import unnamed.ValueType;

/**
 * Thrown when a value that is not a function is called.
 */
public class NotAFunctionException extends ExpressionSemanticException {
    public NotAFunctionException(final ValueType type) {
        super("A value of type " + type + " is not a function");
    }
}
