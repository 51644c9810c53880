package com.drarovan.ramona.core;

/**
 * A parameter of an object: the parameter and the object that owns what it controls.
 */
public class ParameterHandle extends Reference {

    public ParameterHandle(Object target, Object key) {
        super(target, key);
    }
}
