package com.drarovan.ramona.script;

/**
 * Thrown when a script cannot be parsed.
 */
public class ScriptParseException extends Exception {

    public ScriptParseException(String message) {
        super(message);
    }

    public ScriptParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
