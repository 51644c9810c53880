package com.drarovan.ramona.core;

/**
 * A change of one boolean property of an object, naming the object and the property's field.
 */
public class BoolEvent extends Reference {

    public BoolEvent(Object target, Object field) {
        super(target, field);
    }
}
