package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a file header is of a newer version than this program reads.
 */
public class UnsupportedFileFormatVersionException extends SerializationException {
    public UnsupportedFileFormatVersionException() {
    }
}
