/*
 * Package exception that carries one free-text message and passes it to PackageException as its
 * only formatting argument.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.flt.packaging.core.PackageException;

public class PackageBuilderException extends PackageException {

    public PackageBuilderException(String message) {
        this.message = message;
    }

    @Override
    protected Object[] getArguments() {
        return new Object[] { message };
    }

    private final String message;
}
