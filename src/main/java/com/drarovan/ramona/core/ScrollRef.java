package com.drarovan.ramona.core;

/**
 * A reference to a scroll position property.
 */
public class ScrollRef extends Reference {

    public ScrollRef(Object target, Object key) {
        super(target, key);
    }
}
