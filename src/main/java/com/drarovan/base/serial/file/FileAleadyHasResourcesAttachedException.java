package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised when resources are attached to a file that already holds a resource archive.
 */
public class FileAleadyHasResourcesAttachedException extends SerializationException {
    public FileAleadyHasResourcesAttachedException() {
    }
}
