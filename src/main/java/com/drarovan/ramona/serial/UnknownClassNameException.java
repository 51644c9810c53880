package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an object names a class that no module registers.
 */
public class UnknownClassNameException extends SerializationException {
    private final String name;

    public UnknownClassNameException(final String name) {
        this.name = name;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { name };
    }
}
