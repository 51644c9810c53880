package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A JSON value read as an int that is no whole number in the int range.
 */
public class NotAnInt32ValueException extends JSONException {

    public NotAnInt32ValueException(String message) {
        super(message);
    }
}
