package com.drarovan.ramona.core;

/**
 * A reference to a value field, used as the source of its change events.
 */
public class FieldEvent extends Reference {

    public FieldEvent(Object target, Object key) {
        super(target, key);
    }
}
