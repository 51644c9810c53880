package com.drarovan.flt.packaging.core;

/**
 * Raised when a package info file or manifest cannot be read.
 */
public class InvalidInfoFileException extends Exception {

    public InvalidInfoFileException(final String message) {
        super(message);
    }
}
