/*
 * Serialization error whose single message argument is the formatId field.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidSerializationFormatIDException extends SerializationException{
    private String formatId;


    @Override
    protected Object[] getMessageArguments() {
        return new Object[]{formatId};
    }
}
