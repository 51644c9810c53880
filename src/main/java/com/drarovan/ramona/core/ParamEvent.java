package com.drarovan.ramona.core;

/**
 * The int value of a parameter, as the source of its change events and recorded changes.
 */
public class ParamEvent extends Reference {

    public ParamEvent(Object target, Object key) {
        super(target, key);
    }
}
