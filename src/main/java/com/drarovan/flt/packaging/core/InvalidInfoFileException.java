package com.drarovan.flt.packaging.core;

/**
 * Raised when a package info file or manifest cannot be read.
 */
public class InvalidInfoFileException extends PackageException {
    private final String message;

    public InvalidInfoFileException(final String message) {
        this.message = message;
    }

    @Override
    protected Object[] getArguments() {
        return new Object[] {message};
    }
}
