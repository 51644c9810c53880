package com.drarovan.ramona.core;

/**
 * A property of an object that something is bound to: the object and the property's key.
 */
public class Binding extends Reference {

    public Binding(Object target, Object key) {
        super(target, key);
    }
}
