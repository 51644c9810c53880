package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A token in JSON text where the grammar allows another.
 */
public class UnexpectedTokenException extends JSONException {

    public UnexpectedTokenException(String message) {
        super(message);
    }
}
