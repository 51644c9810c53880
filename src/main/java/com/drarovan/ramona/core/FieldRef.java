package com.drarovan.ramona.core;

/**
 * A field of an object: the object and the field that identifies the value.
 */
public class FieldRef extends Reference {

    public FieldRef(Object target, Object key) {
        super(target, key);
    }
}
