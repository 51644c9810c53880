package com.drarovan.ramona.core;

/**
 * A long-valued property of an object: the object and the setting that holds the value.
 */
public class LongProperty extends Reference {

    public LongProperty(Object target, Object setting) {
        super(target, setting);
    }
}
