package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventListener;

/**
 * A named number of a control that can be bound to a source: it holds the last value set and
 * tells its listeners when the value changes.
 */
public class ValueNode extends Gig implements BindableValue {
    private final String name;
    private double value;
    private final List<EventListener> listeners = new ArrayList<>();

    public ValueNode(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public double getDouble() {
        return value;
    }

    public void setDouble(double value) {
        if (value != this.value) {
            this.value = value;
            for (EventListener listener : new ArrayList<>(listeners)) {
                listener.eventOccurred(this);
            }
        }
    }

    @Override
    public Object getValue() {
        return value;
    }

    /** Takes a number; anything else leaves the value as it is. */
    @Override
    public void setValue(Object value) {
        if (value instanceof Number) {
            setDouble(((Number) value).doubleValue());
        }
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
