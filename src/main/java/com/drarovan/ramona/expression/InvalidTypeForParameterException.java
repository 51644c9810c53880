package com.drarovan.ramona.expression;

import unnamed.ValueType;

/**
 * Thrown when an argument of a call cannot be converted to the type of its parameter.
 */
public class InvalidTypeForParameterException extends ExpressionSemanticException {
    public InvalidTypeForParameterException(final int index, final ValueType expected, final ValueType actual) {
        super("Argument " + (index + 1) + " must be " + expected + " but is " + actual);
    }
}
