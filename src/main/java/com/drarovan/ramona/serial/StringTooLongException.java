package com.drarovan.ramona.serial;

/**
 * Raised while reading a document when a string value is longer than its property allows.
 */
public class StringTooLongException extends Exception {
}
