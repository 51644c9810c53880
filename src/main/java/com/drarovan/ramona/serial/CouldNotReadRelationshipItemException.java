package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when an item of a to-many relationship cannot be read as an object.
 */
public class CouldNotReadRelationshipItemException extends SerializationException {
    private final String relationship;
    private final int index;

    public CouldNotReadRelationshipItemException(final String relationship, final int index) {
        this.relationship = relationship;
        this.index = index;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { relationship, index };
    }
}
