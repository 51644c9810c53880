/*
 * Conversion error for a property element whose value type differs from the expected class,
 * reporting the element, expected type and actual type.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.KeyToken;

public class IncorrectPropertyElementTypeException extends DocumentConversionException{
    private final KeyToken element;
    private final Class expectedType;
    private final Class actualType;

    public IncorrectPropertyElementTypeException(KeyToken element, Class expectedType, Class actualType){
        this.element = element;
        this.expectedType = expectedType;
        this.actualType = actualType;
    }


    @Override
    protected Object[] getMessageArguments() {
        // Every field is turned into text with toString() here, so all three must be non-null by
        // the time the message is built.
        return new String[]{element.toString(), expectedType.toString(), actualType.toString()};
    }

}
