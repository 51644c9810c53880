/*
 * Reports a token other than the one expected, copying the text and position of whichever token
 * the scanner last read when the exception is constructed, together with a description of what was
 * expected.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonScanner;
import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a JSON document holds a token where another was expected.
 */
public class UnexpectedTokenException extends SerializationException {
    private final String token;
    private final String position;
    private final String expected;

    public UnexpectedTokenException(final JsonScanner scanner, final String expected) {
        this.token = scanner.getToken();
        this.position = scanner.getPosition();
        this.expected = expected;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { this.token, this.position, this.expected };
    }
}
