package com.drarovan.ramona.script;

/**
 * Thrown when a script fails while it runs.
 */
public class ScriptExecutionException extends Exception {

    public ScriptExecutionException(String message) {
        super(message);
    }

    public ScriptExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
