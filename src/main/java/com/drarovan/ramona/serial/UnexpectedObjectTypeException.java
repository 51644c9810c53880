package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a property holds an object of a class other than the one it allows.
 */
public class UnexpectedObjectTypeException extends SerializationException {
    private final String expectedType;
    private final String actualType;

    public UnexpectedObjectTypeException(final String expectedType, final String actualType) {
        this.expectedType = expectedType;
        this.actualType = actualType;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { expectedType, actualType };
    }
}
