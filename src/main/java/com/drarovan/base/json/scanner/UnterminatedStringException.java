package com.drarovan.base.json.scanner;

/**
 * A string in JSON text that ends before its closing quote.
 */
public class UnterminatedStringException extends JSONException {

    public UnterminatedStringException(String message) {
        super(message);
    }
}
