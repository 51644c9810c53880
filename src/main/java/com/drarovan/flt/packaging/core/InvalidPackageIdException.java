package com.drarovan.flt.packaging.core;

public class InvalidPackageIdException extends Exception {

    public InvalidPackageIdException(String message) {
        super(message);
    }
}
