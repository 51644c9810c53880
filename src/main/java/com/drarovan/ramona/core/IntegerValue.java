package com.drarovan.ramona.core;

import unnamed.*;

/**
 * Integer value, as its callers use it.
 */
public class IntegerValue {
    private int value;

    public IntegerValue() {
    }

    public IntegerValue(int value) {
        this.value = value;
    }

    public static IntegerValue getIntegerValue() {
        return new IntegerValue();
    }

    public static IntegerValue getMaxValue() {
        return new IntegerValue();
    }

    public static IntegerValue getMinValue() {
        return new IntegerValue();
    }

    public static IntegerValue setValue(int value) {
        return new IntegerValue(value);
    }
}
