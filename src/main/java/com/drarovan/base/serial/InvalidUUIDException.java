package com.drarovan.base.serial;

/**
 * Raised when a stored UUID cannot be parsed.
 */
public class InvalidUUIDException extends SerializationException {
    private final String text;

    public InvalidUUIDException(final String text) {
        this.text = text;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { text };
    }
}
