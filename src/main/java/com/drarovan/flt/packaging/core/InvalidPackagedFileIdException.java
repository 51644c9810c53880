package com.drarovan.flt.packaging.core;

/**
 * Raised when the text of a packaged file id cannot be read.
 */
public class InvalidPackagedFileIdException extends Exception {

    public InvalidPackagedFileIdException(final String text) {
        super("Invalid packaged file id " + text);
    }
}
