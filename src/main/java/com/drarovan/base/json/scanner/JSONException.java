package com.drarovan.base.json.scanner;

public class JSONException extends Exception {

    public JSONException(String message) {
        super(message);
    }
}
