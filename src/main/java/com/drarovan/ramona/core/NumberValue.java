/*
 * Holds a double, boxed, in the inherited cell; getDouble reads back any Number stored there.
 */
package com.drarovan.ramona.core;

import unnamed.ValueCell;

/**
 * An observable number.
 */
public class NumberValue extends ValueCell {

    public NumberValue(double value) {
        super(Double.valueOf(value));
    }

    public double getDouble() {
        return ((Number) getValue()).doubleValue();
    }

    public void setDouble(double value) {
        setValue(Double.valueOf(value));
    }
}
