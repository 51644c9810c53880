package com.drarovan.ramona.core;

/**
 * A list attribute of a node (its children): the node and the attribute. List observers are registered
 * against it.
 */
public class ListAttributeRef extends Reference {

    public ListAttributeRef(Object target, Object key) {
        super(target, key);
    }
}
