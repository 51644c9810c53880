package com.drarovan.ramona.core;

/**
 * A field of an object: the object and the field. Value change events name it as their source.
 */
public class FieldReference extends Reference {

    public FieldReference(Object target, Object key) {
        super(target, key);
    }
}
