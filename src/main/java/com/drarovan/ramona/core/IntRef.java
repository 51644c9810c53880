package com.drarovan.ramona.core;

/**
 * An int property of an object: the object and the key of the property.
 */
public class IntRef extends Reference {

    public IntRef(Object target, Object key) {
        super(target, key);
    }
}
