package com.drarovan.ramona.core;

/**
 * A double field of an object: the object and the field.
 */
public class DoubleFieldRef extends Reference {

    public DoubleFieldRef(Object target, Object key) {
        super(target, key);
    }
}
