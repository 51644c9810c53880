package com.drarovan.ramona.core;

/**
 * Thrown by a validate or checkInvariants pass when an object's state breaks one of its rules.
 */
public class InvariantFailedException extends RuntimeException {

    public InvariantFailedException() {
    }

    public InvariantFailedException(String message) {
        super(message);
    }
}
