/*
 * Serialization error that carries the offending metadata class name as its only message argument.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidMetaDataClassNameException extends SerializationException {
    private final String className;

    public InvalidMetaDataClassNameException(String className){
        this.className = className;
    }


    @Override
    protected Object[] getMessageArguments() {
        return new Object[]{className};
    }
}
