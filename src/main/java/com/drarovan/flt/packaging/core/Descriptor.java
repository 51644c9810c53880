package com.drarovan.flt.packaging.core;

/**
 * The description of a file in a package: its packaging label.
 */
public class Descriptor {

    private final String label;

    public Descriptor(String label) {
        this.label = label != null ? label : "";
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
