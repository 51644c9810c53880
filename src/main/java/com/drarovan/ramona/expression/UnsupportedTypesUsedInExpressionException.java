package com.drarovan.ramona.expression;

import unnamed.ValueType;

/**
 * Thrown when a binary operator is applied to operands of types it does not support together.
 */
public class UnsupportedTypesUsedInExpressionException extends ExpressionSemanticException {
    public UnsupportedTypesUsedInExpressionException(final String operator, final ValueType left, final ValueType right) {
        super("Operator " + operator + " cannot be applied to " + left + " and " + right);
    }
}
