package com.drarovan.ramona.core;

/**
 * A string attribute of a node (its name, its label): the node and the attribute.
 */
public class StringAttributeRef extends Reference {

    public StringAttributeRef(Object target, Object key) {
        super(target, key);
    }
}
