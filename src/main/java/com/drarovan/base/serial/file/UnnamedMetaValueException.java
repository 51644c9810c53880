package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a metadata value is stored without a key.
 */
public class UnnamedMetaValueException extends SerializationException {
    public UnnamedMetaValueException() {
    }
}
