package com.drarovan.ramona.expression;

import unnamed.ValueType;

/**
 * Thrown when an operator is applied to an operand of a type it does not support.
 */
public class UnsupportedTypeUsedInExpressionException extends ExpressionSemanticException {
    public UnsupportedTypeUsedInExpressionException(final String operator, final ValueType type) {
        super("Operator " + operator + " cannot be applied to " + type);
    }
}
