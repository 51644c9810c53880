package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a property that must have a value is stored as null.
 */
public class NullValueNotAllowedException extends SerializationException {
    private final String property;

    public NullValueNotAllowedException(final String property) {
        this.property = property;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { property };
    }
}
