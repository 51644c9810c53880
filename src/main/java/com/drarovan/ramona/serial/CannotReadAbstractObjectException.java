package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an object names an abstract class, of which no object can be made.
 */
public class CannotReadAbstractObjectException extends SerializationException {
    private final String className;

    public CannotReadAbstractObjectException(final String className) {
        this.className = className;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { className };
    }
}
