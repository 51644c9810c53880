package com.drarovan.ramona.expression.parser;

/**
 * Thrown when the tokens of an expression do not form a valid expression.
 */
public class ExpressionParserException extends Exception {
    public ExpressionParserException(final String message) {
        super(message);
    }

    public ExpressionParserException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
