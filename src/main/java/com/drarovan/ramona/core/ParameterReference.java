package com.drarovan.ramona.core;

/**
 * A parameter property of an object: the object and the key of the property.
 */
public class ParameterReference extends Reference {

    public ParameterReference(Object target, Object key) {
        super(target, key);
    }
}
