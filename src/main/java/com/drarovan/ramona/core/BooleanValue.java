package com.drarovan.ramona.core;

import unnamed.ValueCell;

/**
 * An observable flag, such as whether an audio bus is active.
 */
public class BooleanValue extends ValueCell implements BooleanSource {

    public BooleanValue(final boolean value) {
        super(Boolean.valueOf(value));
    }

    public boolean get() {
        return Boolean.TRUE.equals(getValue());
    }

    public void set(final boolean value) {
        setValue(Boolean.valueOf(value));
    }

    /** Sets the flag to the opposite of its value. */
    public void toggle() {
        set(!get());
    }

    /** Same as toggle. */
    public void flip() {
        toggle();
    }
}
