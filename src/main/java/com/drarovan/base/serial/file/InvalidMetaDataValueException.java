/*
 * Metadata value error that adds a detail text after the key name, taken either from a caller's
 * description or from a wrapped cause.
 */
package com.drarovan.base.serial.file;

import unnamed.ErrorText;

public class InvalidMetaDataValueException extends MetaDataValueException {

    private final String detail;

    public InvalidMetaDataValueException(final String name,final String detail)
    {
        super(name);
        this.detail = detail;
    }

    public InvalidMetaDataValueException(final String name,final Throwable innerException)
    {
        super(name,innerException);
        // Here the detail is derived from the cause through ErrorText.describe, so the message
        // shows that text instead of a fixed description.
        this.detail = ErrorText.describe(innerException);
    }


    @Override
    protected Object[] getMessageArguments() {
        // Key name first, then the detail.
        return new String[]{getName(),detail};
    }
}
