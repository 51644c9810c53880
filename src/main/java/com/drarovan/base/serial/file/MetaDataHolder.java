package com.drarovan.base.serial.file;

import java.util.Map;

/**
 * An object whose metadata is stored in the header of the file it is saved in.
 */
public interface MetaDataHolder {

    Map getMetaData();

    void setMetaData(Map map)
        throws InvalidMetaDataValueException, MissingMetaDataValueException;
}
