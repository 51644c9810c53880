package com.drarovan.ramona.expression;

/**
 * Thrown when an expression parses but cannot be bound: an unknown name, member or type, or a
 * wrong use of one.
 */
public class ExpressionSemanticException extends Exception {
    public ExpressionSemanticException(final String message) {
        super(message);
    }

    public ExpressionSemanticException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
