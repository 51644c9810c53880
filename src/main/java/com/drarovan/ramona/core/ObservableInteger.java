package com.drarovan.ramona.core;

import unnamed.ValueCell;

/**
 * An observable whole number, such as the channel count of an audio device.
 */
public class ObservableInteger extends ValueCell {

    public ObservableInteger(final int value) {
        super(Integer.valueOf(value));
    }

    public int get() {
        return ((Integer) getValue()).intValue();
    }

    public void set(final int value) {
        setValue(Integer.valueOf(value));
    }
}
