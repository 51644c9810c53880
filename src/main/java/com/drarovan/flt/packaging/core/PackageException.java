package com.drarovan.flt.packaging.core;

import java.util.Arrays;

/**
 * Base of package failures; subclasses give their message arguments through getArguments.
 */
public abstract class PackageException extends Exception {

    protected PackageException() {
    }

    protected abstract Object[] getArguments();

    @Override
    public String getMessage() {
        final Object[] arguments = getArguments();
        return arguments.length == 1 ? String.valueOf(arguments[0]) : Arrays.toString(arguments);
    }
}
