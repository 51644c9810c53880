package com.drarovan.ramona.core;

/**
 * Thrown by an edit that the model object does not support.
 */
public class UnsupportedEditException extends UnsupportedOperationException {
    public UnsupportedEditException() {
        super();
    }

    public UnsupportedEditException(final String message) {
        super(message);
    }
}
