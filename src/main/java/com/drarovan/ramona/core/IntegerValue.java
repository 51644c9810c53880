package com.drarovan.ramona.core;

/**
 * An integer field of a group, read and written by value parameters through the group's field
 * index.
 */
public class IntegerValue extends unnamed.IntegerValue {

    public IntegerValue() {
        this(0);
    }

    public IntegerValue(int value) {
        super(value);
    }
}
