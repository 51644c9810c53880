package com.drarovan.ramona.core;

/**
 * A field of an object that holds another object: the object and the field.
 */
public class ObjectFieldRef extends Reference {

    public ObjectFieldRef(Object target, Object key) {
        super(target, key);
    }
}
