package com.drarovan.ramona.core;

/**
 * The path to an object through one of its fields: the object and the field or type that leads to it.
 */
public class ObjectPath extends Reference {

    public ObjectPath(Object target, Object key) {
        super(target, key);
    }
}
