package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A JSON value read as a boolean that is no boolean.
 */
public class NotABooleanValueException extends JSONException {

    public NotABooleanValueException(String message) {
        super(message);
    }
}
