package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A key that a JSON object does not have.
 */
public class ValueNotFoundException extends JSONException {

    public ValueNotFoundException(String message) {
        super(message);
    }
}
