package com.drarovan.ramona.core;

/**
 * A value attribute of a node, found by its parameter id; subclasses hold the value in its own
 * type.
 */
public abstract class Attribute {

    protected Attribute() {
    }
}
