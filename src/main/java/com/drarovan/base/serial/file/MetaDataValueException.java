/*
 * Abstract base for errors about one metadata entry; it keeps the key name, which subclasses put
 * first in their own message arguments.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public abstract class MetaDataValueException extends SerializationException{

    private final String name;

    public MetaDataValueException(final String name)
    {
        this.name = name;
    }

    public MetaDataValueException(final String name,final Throwable innerException)
    {
        this.name = name;
    }

    public String getName(){
        return name;
    }


    /**
     * Default arguments hold only the key name; subclasses replace this to add details.
     */
    @Override
    protected Object[] getMessageArguments() {
        return new Object[]{name};
    }
}
