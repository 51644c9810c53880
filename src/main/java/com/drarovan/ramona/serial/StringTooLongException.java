package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

/**
 * Raised while reading a document when a string value is longer than its property allows.
 */
public class StringTooLongException extends SerializationException {
}
