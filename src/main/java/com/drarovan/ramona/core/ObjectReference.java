package com.drarovan.ramona.core;

/**
 * A reference to an object-valued property.
 */
public class ObjectReference extends Reference {

    public ObjectReference(Object target, Object key) {
        super(target, key);
    }
}
