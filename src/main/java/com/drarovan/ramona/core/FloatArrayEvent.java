package com.drarovan.ramona.core;

/**
 * The float array value of a parameter, as the source of its change events and recorded changes.
 */
public class FloatArrayEvent extends Reference {

    public FloatArrayEvent(Object target, Object key) {
        super(target, key);
    }
}
