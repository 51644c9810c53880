package com.drarovan.ramona.core;

/**
 * A list property of an object (its children, its ports): the object and the property. List
 * observers receive it as the location of an insertion or removal.
 */
public class ListPropertyRef extends Reference {

    public ListPropertyRef(Object target, Object key) {
        super(target, key);
    }
}
