package com.drarovan.ramona.core;

/**
 * A value of an object: the object and the key that identifies the value.
 */
public class ValueIdentity extends Reference {

    public ValueIdentity(Object target, Object key) {
        super(target, key);
    }
}
