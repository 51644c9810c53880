package com.drarovan.ramona.core;

/**
 * A node attribute holding a double value.
 */
public class DoubleAttribute extends Attribute {

    private double value;

    public DoubleAttribute() {
    }

    public void setDoubleValue(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
