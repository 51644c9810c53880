package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a file header names a serialization format that has no converter.
 */
public class UnknownSerializationFormatException extends SerializationException {
    private final int format;

    public UnknownSerializationFormatException(final int format) {
        this.format = format;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { format };
    }
}
