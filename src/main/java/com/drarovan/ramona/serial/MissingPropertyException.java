package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an object lacks a property that must be stored.
 */
public class MissingPropertyException extends SerializationException {
    private final String property;

    public MissingPropertyException(final String property) {
        this.property = property;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { property };
    }
}
