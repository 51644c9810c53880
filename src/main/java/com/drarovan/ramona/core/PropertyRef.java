package com.drarovan.ramona.core;

/**
 * A reference to a flag or value property.
 */
public class PropertyRef extends Reference implements ValueModel {

    public PropertyRef(Object target, Object key) {
        super(target, key);
    }
}
