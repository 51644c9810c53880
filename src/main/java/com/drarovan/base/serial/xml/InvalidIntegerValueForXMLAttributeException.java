/*
 * Extends the attribute message arguments with a fourth entry, the integer attribute value, after
 * tag name, attribute name and attribute value.
 */
package com.drarovan.base.serial.xml;

public class InvalidIntegerValueForXMLAttributeException extends InvalidXMLAttributeException {

    private String integerAttributeValue;
    
    @Override
    protected Object[] getMessageArguments() {
        return new String[]{getElement().getTagName(),
                getAttributeName(), getAttributeValue(), integerAttributeValue};

    }
    
}
