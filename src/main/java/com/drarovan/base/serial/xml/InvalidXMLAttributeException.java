/*
 * Adds the attribute's value to the attribute exception, giving three message arguments: element
 * tag name, attribute name and attribute value.
 */
package com.drarovan.base.serial.xml;

public abstract class InvalidXMLAttributeException extends XMLAttributeException {
    
    private String attributeValue;
    
    public String getAttributeValue() {
        return attributeValue;
    }
    
    @Override
    protected Object[] getMessageArguments() {
        return new String[]{getElement().getTagName(),
                getAttributeName(), attributeValue};
        
    }
    
}
