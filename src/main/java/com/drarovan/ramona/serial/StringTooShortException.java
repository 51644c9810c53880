package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a string value is shorter than its property allows.
 */
public class StringTooShortException extends SerializationException {
    private final String property;
    private final int minimumLength;

    public StringTooShortException(final String property, final int minimumLength) {
        this.property = property;
        this.minimumLength = minimumLength;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { property, minimumLength };
    }
}
