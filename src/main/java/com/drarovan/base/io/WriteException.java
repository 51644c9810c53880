package com.drarovan.base.io;

/**
 * Writing a document or file failed.
 */
public class WriteException extends Exception {

    public WriteException(String message) {
        super(message);
    }

    public WriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
