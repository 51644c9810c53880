package com.drarovan.ramona.core;

/**
 * A value of an object: the object and the key or attribute of the value.
 */
public class ValueHandle extends Reference {

    public ValueHandle(Object target, Object key) {
        super(target, key);
    }
}
