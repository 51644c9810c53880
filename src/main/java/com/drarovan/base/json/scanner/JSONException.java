/*
 * Checked exception for malformed JSON text, which each shown JSON error extends.
 */
package com.drarovan.base.json.scanner;

/**
 * Malformed JSON text.
 */
public class JSONException extends Exception {

    public JSONException(String message) {
        super(message);
    }
}
