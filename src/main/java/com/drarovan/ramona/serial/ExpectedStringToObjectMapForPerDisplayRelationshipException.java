package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a per-display relationship is not stored as a map from display names to objects.
 */
public class ExpectedStringToObjectMapForPerDisplayRelationshipException extends SerializationException {
    private final String relationship;

    public ExpectedStringToObjectMapForPerDisplayRelationshipException(final String relationship) {
        this.relationship = relationship;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { relationship };
    }
}
