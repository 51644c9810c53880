/*
 * Base exception for a problem with one attribute of a DOM element; it keeps the element and the
 * attribute name and reports the element's tag name and that name as message arguments, which
 * subclasses extend.
 */
package com.drarovan.base.serial.xml;

import com.drarovan.base.serial.SerializationException;

import org.w3c.dom.Element;

public abstract class XMLAttributeException extends SerializationException {
    
    private Element element;
    private String attributeName;
    
    public Element getElement() {
        return element;
    }
    
    public String getAttributeName() {
        return attributeName;
    }
    
    @Override
    protected Object[] getMessageArguments() {
        return new String[]{element.getTagName(), attributeName};
    }
    
}
