package com.drarovan.ramona.expression.scanner;

/**
 * Thrown when the text of an expression cannot be split into tokens.
 */
public class ExpressionScannerException extends Exception {
    public ExpressionScannerException(final String message) {
        super(message);
    }

    public ExpressionScannerException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
