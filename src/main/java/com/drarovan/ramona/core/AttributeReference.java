package com.drarovan.ramona.core;

/**
 * A reference to an option of a toggle cell.
 */
public class AttributeReference extends Reference {

    public AttributeReference(Object target, Object key) {
        super(target, key);
    }
}
