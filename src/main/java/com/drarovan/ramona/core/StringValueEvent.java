package com.drarovan.ramona.core;

/**
 * A string value of a parameter (its label, its description), as the source of its change events
 * and recorded changes.
 */
public class StringValueEvent extends Reference {

    public StringValueEvent(Object target, Object key) {
        super(target, key);
    }
}
