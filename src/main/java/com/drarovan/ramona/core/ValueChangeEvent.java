package com.drarovan.ramona.core;

/**
 * A change of one property of an object; the listeners of that property receive it.
 */
public class ValueChangeEvent extends Reference {

    public ValueChangeEvent(Object target, Object key) {
        super(target, key);
    }
}
