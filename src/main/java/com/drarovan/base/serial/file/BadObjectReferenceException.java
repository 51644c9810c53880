/*
 * Conversion error for an element whose object reference could not be used; it keeps the element
 * and the reference text and hands both to the message.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.KeyToken;

import unnamed.SerialFileAssertions;

public class BadObjectReferenceException extends DocumentConversionException{
    private final KeyToken element;
    private final String reference;

    public BadObjectReferenceException(KeyToken element,String reference){
        // The element must be non-null because getMessageArguments calls its toString(); the
        // reference string has no such check.
        assert SerialFileAssertions.checkSerialFileSecondary(element != null);
        this.element = element;
        this.reference = reference;
    }


    @Override
    protected Object[] getMessageArguments() {
        // Arguments go in this order: element text first, then the reference.
        return new String[]{element.toString(), reference};
    }
}
