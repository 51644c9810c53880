package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when the binary stream holds a value type byte that is not known.
 */
public class UnknownTypeIdentifierException extends SerializationException {
    private final int type;

    public UnknownTypeIdentifierException(final int type) {
        this.type = type;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { type };
    }
}
