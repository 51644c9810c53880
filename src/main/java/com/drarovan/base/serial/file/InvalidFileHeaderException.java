/*
 * Serialization error that carries the header string it was given as its only message argument.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidFileHeaderException extends SerializationException{

    private final String header;

    public InvalidFileHeaderException(String header){
        this.header = header;
    }


    @Override
    protected Object[] getMessageArguments() {
        return new Object[]{header};
    }
}
