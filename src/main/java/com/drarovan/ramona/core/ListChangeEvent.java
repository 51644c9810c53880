package com.drarovan.ramona.core;

/**
 * Tells the listeners of a list that the elements from index on changed.
 */
public class ListChangeEvent {

    private final Object source;
    private final int index;

    public ListChangeEvent(Object source, int index) {
        this.source = source;
        this.index = index;
    }

    public Object getSource() {
        return source;
    }

    public int getIndex() {
        return index;
    }
}
