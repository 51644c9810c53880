package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a one-to-many relationship holds fewer or more objects than it allows.
 */
public class InvalidNumberOfObjectsInOneToManyRelationshipException extends SerializationException {
    private final String relationship;
    private final int count;

    public InvalidNumberOfObjectsInOneToManyRelationshipException(final String relationship, final int count) {
        this.relationship = relationship;
        this.count = count;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { relationship, count };
    }
}
