package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A JSON value read as a string that is no string.
 */
public class NotAStringValueException extends JSONException {

    public NotAStringValueException(String message) {
        super(message);
    }
}
