package com.drarovan.ramona.expression.scanner;

/**
 * Thrown when a text literal is not closed before the end of the expression.
 */
public class UnterminatedStringException extends ExpressionScannerException {
    public UnterminatedStringException(final Position position) {
        super("Unterminated string starting at " + position);
    }
}
