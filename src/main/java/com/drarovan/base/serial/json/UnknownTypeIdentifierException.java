/*
 * Exception that keeps the JSON scanner and, only when its message arguments are requested, reads
 * the scanner's current token and position at that moment.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.JsonScanner;
import com.drarovan.base.serial.SerializationException;

public class UnknownTypeIdentifierException extends SerializationException {
    private final JsonScanner scanner;

    protected UnknownTypeIdentifierException(JsonScanner scanner) {
        this.scanner = scanner;
    }


    @Override
    protected Object[] getMessageArguments() {
        return new Object[]{scanner.getToken(), scanner.getPosition().toString()};
    }
}
