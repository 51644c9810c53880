package com.drarovan.base.json.scanner;

/**
 * A backslash in a JSON string followed by a character that is no escape.
 */
public class UnknownEscapeCharacterException extends JSONException {

    public UnknownEscapeCharacterException(String message) {
        super(message);
    }
}
