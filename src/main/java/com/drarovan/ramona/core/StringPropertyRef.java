package com.drarovan.ramona.core;

/**
 * A string property of an object: the object and the property.
 */
public class StringPropertyRef extends Reference {

    public StringPropertyRef(Object target, Object key) {
        super(target, key);
    }
}
