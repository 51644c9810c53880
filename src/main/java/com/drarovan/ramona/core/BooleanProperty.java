package com.drarovan.ramona.core;

/**
 * A boolean property of an object: the object and the setting that declares the property. Toggle
 * buttons and tooltips bind to it and name it by its id.
 */
public class BooleanProperty extends Reference {

    public BooleanProperty(Object target, Object setting) {
        super(target, setting);
    }

    /** The id of the property: the setting's name when it is given as one. */
    public String getId() {
        return String.valueOf(getKey());
    }
}
