package com.drarovan.base.serial;

/**
 * Raised when a document names a property with an id or name that is not valid.
 */
public class InvalidPropertyIdentifierException extends SerializationException {
    private final String identifier;

    public InvalidPropertyIdentifierException(final String identifier) {
        this.identifier = identifier;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { identifier };
    }
}
