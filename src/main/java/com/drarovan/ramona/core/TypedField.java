package com.drarovan.ramona.core;

import unnamed.*;

/**
 * Typed field, as its callers use it.
 */
public class TypedField {

    public TypedField() {
    }

    public static TypedField getDescriptor() {
        return new TypedField();
    }
}
