package com.drarovan.flt.prefs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A numeric setting of a controller: its range, step and unit, and its current value, which
 * views bind to and listeners watch.
 */
public class NumberSetting implements Listenable {
    private final List listeners = new CopyOnWriteArrayList();
    private final double minimum;
    private final double maximum;
    private final double step;
    private final String unit;
    private double value;

    public NumberSetting(final double minimum, final double maximum, final double step, final String unit,
        final double initialValue)
    {
        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.unit = unit;
        this.value = clamp(initialValue);
    }

    public double minimum() {
        return minimum;
    }

    public double maximum() {
        return maximum;
    }

    public double step() {
        return step;
    }

    public String unit() {
        return unit;
    }

    /** The setting as a value to bind to. */
    public NumberSetting value() {
        return this;
    }

    public double getDoubleValue() {
        return value;
    }

    private double clamp(final double v) {
        return Math.max(minimum, Math.min(maximum, v));
    }

    /** Sets the value, kept within the range; listeners hear of a change. */
    public void setDoubleValue(final double newValue) {
        final double v = clamp(newValue);
        if (v != value) {
            value = v;
            for (final Object l : listeners) {
                ((EventListener) l).eventOccurred(this);
            }
        }
    }

    @Override
    public void addListener(final EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public Object getValue() {
        return Double.valueOf(value);
    }

    @Override
    public void setValue(final Object newValue) {
        setDoubleValue(((Number) newValue).doubleValue());
    }
}
