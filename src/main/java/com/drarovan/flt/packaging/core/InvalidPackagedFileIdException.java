package com.drarovan.flt.packaging.core;

/**
 * Raised when the text of a packaged file id cannot be read.
 */
public class InvalidPackagedFileIdException extends PackageException {
    private final String text;

    public InvalidPackagedFileIdException(final String text) {
        this.text = text;
    }

    @Override
    protected Object[] getArguments() {
        return new Object[] {"Invalid packaged file id " + text};
    }
}
