package com.drarovan.ramona.core;

/**
 * An object property of an object (its owner, a related object), as the source of its change
 * events and recorded changes.
 */
public class ObjectEvent extends Reference {

    public ObjectEvent(Object target, Object key) {
        super(target, key);
    }
}
