package com.drarovan.ramona.core;

/**
 * A boolean parameter of an object: the object and the parameter that declares it.
 */
public class BooleanParameter extends Reference {

    public BooleanParameter(Object target, Object key) {
        super(target, key);
    }
}
