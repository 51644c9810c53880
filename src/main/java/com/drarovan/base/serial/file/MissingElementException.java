package com.drarovan.base.serial.file;

import com.drarovan.base.serial.NameToken;

/**
 * The element is never assigned here, so building the message fails unless it is set elsewhere.
 */
public class MissingElementException extends DocumentConversionException {
    private NameToken element;

    @Override
    protected Object[] getMessageArguments() {
        return new String[]{ element.toString() };
    }
}
