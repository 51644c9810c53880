package com.drarovan.ramona.core;

/**
 * Thrown when an action is asked of something that does not support it, such as pointer callbacks
 * of a renderer that only collects hits.
 */
public class UnsupportedActionException extends UnsupportedOperationException {

    public UnsupportedActionException()
    {
    }
}
