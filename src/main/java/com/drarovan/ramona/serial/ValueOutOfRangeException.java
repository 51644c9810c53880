package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a number lies outside the range its property allows.
 */
public class ValueOutOfRangeException extends SerializationException {
    private final String property;
    private final Object value;

    public ValueOutOfRangeException(final String property, final Object value) {
        this.property = property;
        this.value = value;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { this.property, this.value };
    }
}
