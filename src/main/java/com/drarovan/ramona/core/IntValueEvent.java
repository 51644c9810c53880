package com.drarovan.ramona.core;

/**
 * The int value of a parameter (a byte or an int field), as the source of its change events and
 * recorded changes.
 */
public class IntValueEvent extends Reference {

    public IntValueEvent(Object target, Object key) {
        super(target, key);
    }
}
