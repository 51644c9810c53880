/*
 * Reports a location string that could not be parsed, handing location and then reason, in that
 * order, as the arguments of the localized message.
 */
package com.drarovan.flt.document.file;

import unnamed.LocalizedException;

public class InvalidFileLocationException extends LocalizedException {

    private final String location;
    private final String reason;

    public InvalidFileLocationException(String location, String reason) {
        this.location = location;
        this.reason = reason;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] {location, reason};
    }
}
