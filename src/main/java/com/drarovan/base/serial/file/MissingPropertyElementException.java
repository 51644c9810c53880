/*
 * Conversion error for a property element that is absent; its element becomes the single message
 * argument.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.KeyToken;

import unnamed.SerialFileAssertions;

public class MissingPropertyElementException extends DocumentConversionException {
    private final KeyToken element;

    public MissingPropertyElementException(KeyToken element)
    {
        // A non-null element is needed because the message calls element.toString().
        assert SerialFileAssertions.checkSerialFileSecondary(element != null);

        this.element = element;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new String[]{ element.toString() };
    }
}
