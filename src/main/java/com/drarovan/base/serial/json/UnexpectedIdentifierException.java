package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonScanner;
import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a JSON document holds a bare word that is no value.
 */
public class UnexpectedIdentifierException extends SerializationException {
    private final String identifier;
    private final String position;

    public UnexpectedIdentifierException(final JsonScanner scanner) {
        this.identifier = scanner.getToken();
        this.position = scanner.getPosition();
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { this.identifier, this.position };
    }
}
