package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an object names a class id that no module registers.
 */
public class UnknownClassIDException extends SerializationException {
    private final int id;

    public UnknownClassIDException(final int id) {
        this.id = id;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { id };
    }
}
