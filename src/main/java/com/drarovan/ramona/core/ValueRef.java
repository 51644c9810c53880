package com.drarovan.ramona.core;

/**
 * A value property of an object: the object and the key of the property.
 */
public class ValueRef extends Reference {

    public ValueRef(Object target, Object key) {
        super(target, key);
    }
}
