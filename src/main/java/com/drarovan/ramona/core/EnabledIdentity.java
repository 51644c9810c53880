package com.drarovan.ramona.core;

/**
 * The enabled property of an object: the object and the key of the property.
 */
public class EnabledIdentity extends Reference {

    public EnabledIdentity(Object target, Object key) {
        super(target, key);
    }
}
