package com.drarovan.base.json.scanner;

/**
 * A unicode escape in a JSON string that is not followed by four hex digits.
 */
public class InvalidUnicodeEscapeCharacterException extends JSONException {

    public InvalidUnicodeEscapeCharacterException(String message) {
        super(message);
    }
}
