/*
 * Holds a double setting whose listeners hear of a change only when the new number differs from
 * the stored one; the generic getValue and setValue box and unbox that same field, so both routes
 * share one notification path.
 */
package com.drarovan.ramona.core;

import unnamed.AbstractSetting;

/**
 * A parameter holding a double; each change tells the listeners the new and the old value.
 */
public class DoubleParameter extends AbstractSetting implements ParameterObject {

    private double value;

    public DoubleParameter(final double value) {
        this.value = value;
    }

    public double getDoubleValue() {
        return value;
    }

    public void setDoubleValue(final double newValue) {
        if (newValue != value) {
            final double oldValue = value;
            value = newValue;
            fireValueChanged(this, Double.valueOf(newValue), Double.valueOf(oldValue));
        }
    }

    @Override
    public Object getValue() {
        return Double.valueOf(value);
    }

    @Override
    public void setValue(final Object newValue) {
        // Any Number is accepted: Integer 3 is stored as 3.0, while a non-Number throws
        // ClassCastException.
        setDoubleValue(((Number) newValue).doubleValue());
    }
}
