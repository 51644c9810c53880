package com.drarovan.ramona.core;

/**
 * A string value of an object: the object and the attribute that holds it.
 */
public class StringValueHandle extends Reference {

    public StringValueHandle(Object target, Object key) {
        super(target, key);
    }
}
