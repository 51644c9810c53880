/*
 * Reports JSON text that does not parse as a token or number, with the problem and the source
 * position read when the exception is built, which is where reading had reached then.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonSource;
import com.drarovan.base.serial.SerializationException;

/**
 * Raised when JSON text holds characters that form no token.
 */
public class ScannerException extends SerializationException {
    private final String position;
    private final String problem;

    public ScannerException(final JsonSource source, final String problem) {
        this.position = source.getPosition();
        this.problem = problem;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { this.problem, this.position };
    }
}
