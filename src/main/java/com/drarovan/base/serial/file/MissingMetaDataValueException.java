package com.drarovan.base.serial.file;

/**
 * Raised when a required metadata key is absent.
 */
public class MissingMetaDataValueException extends MetaDataValueException {

    public MissingMetaDataValueException(final String name) {
        super(name);
    }
}
