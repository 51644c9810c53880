package com.drarovan.ramona.core;

/**
 * A double field of an object: the object and the field. Value change events name it as their
 * source.
 */
public class DoubleFieldReference extends Reference {

    public DoubleFieldReference(Object target, Object key) {
        super(target, key);
    }
}
