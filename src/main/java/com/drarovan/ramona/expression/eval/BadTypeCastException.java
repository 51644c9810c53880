package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.CastExpression;

import unnamed.TypeRef;

/**
 * Thrown when a cast meets an object whose type does not accept the type it is cast to.
 */
public class BadTypeCastException extends ExpressionEvaluationException {
    public BadTypeCastException(final CastExpression cast, final TypeRef actualType, final TypeRef targetType) {
        super("Cannot cast an object of type " + actualType + " to " + targetType);
    }
}
