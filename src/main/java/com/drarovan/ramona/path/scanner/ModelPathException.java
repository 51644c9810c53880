package com.drarovan.ramona.path.scanner;

/**
 * Thrown when a model path can't be parsed or resolved.
 */
public class ModelPathException extends Exception {
    public ModelPathException(final String message) {
        super(message);
    }
}
