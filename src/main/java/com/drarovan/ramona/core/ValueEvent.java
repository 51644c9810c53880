package com.drarovan.ramona.core;

/**
 * A change of one value property of an object, naming the object and the property's field; undo
 * edits and value listeners receive it.
 */
public class ValueEvent extends Reference {

    public ValueEvent(Object target, Object field) {
        super(target, field);
    }
}
