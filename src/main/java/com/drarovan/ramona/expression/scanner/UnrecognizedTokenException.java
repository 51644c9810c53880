package com.drarovan.ramona.expression.scanner;

/**
 * Thrown when the text of an expression holds a character that starts no token.
 */
public class UnrecognizedTokenException extends ExpressionScannerException {
    public UnrecognizedTokenException(final Position position, final char character) {
        super("Unrecognized character '" + character + "' at " + position);
    }
}
