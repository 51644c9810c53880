package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Base of the errors met while a conversion step rewrites an older document.
 */
public abstract class DocumentConversionException extends SerializationException {
}
