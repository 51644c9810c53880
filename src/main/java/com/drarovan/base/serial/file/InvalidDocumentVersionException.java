package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when a document claims a version outside the range of known conversions.
 */
public class InvalidDocumentVersionException extends SerializationException {
    public InvalidDocumentVersionException() {
    }
}
