package com.drarovan.ramona.expression.scanner;

/**
 * Thrown when a backslash in a text literal is followed by a character that is no escape.
 */
public class UnknownEscapeCharacterException extends ExpressionScannerException {
    public UnknownEscapeCharacterException(final Position position, final char character) {
        super("Unknown escape character '" + character + "' at " + position);
    }
}
