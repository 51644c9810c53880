package com.drarovan.ramona.core;

/**
 * An int property of an object: the object and the property.
 */
public class IntPropertyRef extends Reference {

    public IntPropertyRef(Object target, Object key) {
        super(target, key);
    }
}
