package com.drarovan.flt.packaging.core;

/**
 * Text that is not a valid package id.
 */
public class InvalidPackageIdException extends Exception {

    public InvalidPackageIdException(String message) {
        super(message);
    }
}
