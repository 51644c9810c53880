package com.drarovan.ramona.core;

/**
 * An enum parameter of an object: the object and the parameter that declares it.
 */
public class EnumParameter extends Reference {

    public EnumParameter(Object target, Object key) {
        super(target, key);
    }
}
