package com.drarovan.base.serial;

/**
 * Raised when a document reads without format errors but its content is not valid for the
 * objects built from it.
 */
public class InvalidDocumentException extends SerializationException {

    public InvalidDocumentException(final String message) {
        super(message);
    }
}
