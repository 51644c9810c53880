package com.drarovan.flt.document.core.master.device;

/**
 * The kinds of value atom a property can hold.
 */
public final class ValueKinds {

    /** An atom whose value is one of a list, picked by index. */
    public static final ValueKinds INDEXED_VALUE = new ValueKinds("indexed_value");

    private final String name;

    private ValueKinds(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
