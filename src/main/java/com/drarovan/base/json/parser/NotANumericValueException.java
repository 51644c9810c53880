package com.drarovan.base.json.parser;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A JSON value read as a number that is no number.
 */
public class NotANumericValueException extends JSONException {

    public NotANumericValueException(String message) {
        super(message);
    }
}
