package com.drarovan.base.serial.json;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a list of objects holds an item that is no object.
 */
public class InvalidItemFoundInObjectListException extends SerializationException {
    private final String key;
    private final Object item;

    public InvalidItemFoundInObjectListException(final String key, final Object item) {
        this.key = key;
        this.item = item;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { this.key, this.item };
    }
}
