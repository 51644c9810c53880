package com.drarovan.ramona.undo;

/**
 * Raised when a crashed document's undo files cannot be used to recover it.
 */
public class CouldNotRecoverDocumentException extends Exception {

    public CouldNotRecoverDocumentException(String message) {
        super(message);
    }

    public CouldNotRecoverDocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
