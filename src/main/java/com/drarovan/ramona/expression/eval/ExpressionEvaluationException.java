package com.drarovan.ramona.expression.eval;

/**
 * Thrown while a bound expression is evaluated: the base of the errors that only the values at
 * evaluation time reveal.
 */
public class ExpressionEvaluationException extends Exception {
    public ExpressionEvaluationException(final String message) {
        super(message);
    }

    public ExpressionEvaluationException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
