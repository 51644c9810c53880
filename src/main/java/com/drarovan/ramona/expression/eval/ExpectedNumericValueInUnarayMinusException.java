package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.UnaryMinus;

/**
 * Thrown when unary minus is applied to a value that is not an int, long, float or double.
 */
public class ExpectedNumericValueInUnarayMinusException extends ExpressionEvaluationException {
    public ExpectedNumericValueInUnarayMinusException(final UnaryMinus node, final Object value) {
        super("Expected a numeric value for unary minus but got " + value);
    }
}
