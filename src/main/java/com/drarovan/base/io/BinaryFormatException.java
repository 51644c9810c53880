package com.drarovan.base.io;

import java.io.IOException;

/**
 * Binary data did not have the expected format.
 */
public class BinaryFormatException extends IOException {

    public BinaryFormatException(String message) {
        super(message);
    }

    public BinaryFormatException(Throwable cause) {
        super(cause);
    }
}
