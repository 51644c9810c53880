package com.drarovan.ramona.core;

/**
 * A reference to a path index property.
 */
public class PathRef extends Reference {

    public PathRef(Object target, Object key) {
        super(target, key);
    }
}
