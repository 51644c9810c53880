package com.drarovan.base.serial.file;

import com.drarovan.base.serial.NameToken;

/**
 * The element is never assigned here, so the message shows it as null unless it is set elsewhere.
 */
public class MissingElementException extends DocumentConversionException {
    private NameToken element;

    @Override
    protected Object[] getMessageArguments() {
        return new String[]{ String.valueOf(element) };
    }
}
