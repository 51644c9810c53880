package com.drarovan.flt.packaging.builder;

/**
 * Raised when a file reference of a packaged document cannot be resolved to one packaged file.
 */
public class ResolveException extends Exception {

    public ResolveException(final String message) {
        super(message);
    }
}
