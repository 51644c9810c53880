package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when the bytes of a binary string do not decode in the string's encoding.
 */
public class InvalidCharInStringException extends SerializationException {
    private final int encoding;

    public InvalidCharInStringException(final int encoding) {
        this.encoding = encoding;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { encoding };
    }
}
