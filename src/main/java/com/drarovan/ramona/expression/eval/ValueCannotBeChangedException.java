package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;

/**
 * Thrown when an assignment's target is not a value that can be written.
 */
public class ValueCannotBeChangedException extends ExpressionEvaluationException {
    public ValueCannotBeChangedException(final Expression target) {
        super("The value cannot be changed");
    }
}
