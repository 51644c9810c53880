package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an enum property holds a name that is none of its values.
 */
public class UnknownEnumValueException extends SerializationException {
    private final String property;
    private final String value;

    public UnknownEnumValueException(final String property, final String value) {
        this.property = property;
        this.value = value;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { property, value };
    }
}
