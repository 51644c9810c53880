package com.drarovan.base.serial;

/**
 * Raised when a document names an object class with an id or name that is not valid.
 */
public class InvalidClassIdentifierException extends SerializationException {
    private final String identifier;

    public InvalidClassIdentifierException(final String identifier) {
        this.identifier = identifier;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { identifier };
    }
}
