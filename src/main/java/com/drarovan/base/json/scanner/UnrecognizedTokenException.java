package com.drarovan.base.json.scanner;

/**
 * A character in JSON text that begins no token.
 */
public class UnrecognizedTokenException extends JSONException {

    public UnrecognizedTokenException(String message) {
        super(message);
    }
}
