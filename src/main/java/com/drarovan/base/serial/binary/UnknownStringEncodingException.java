package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a binary string names an encoding that is not known.
 */
public class UnknownStringEncodingException extends SerializationException {
    private final int encoding;

    public UnknownStringEncodingException(final int encoding) {
        this.encoding = encoding;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { encoding };
    }
}
