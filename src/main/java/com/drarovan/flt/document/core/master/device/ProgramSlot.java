/*
 * Pairs a plug-in program's name with its index. Instances come from the static create factory or
 * from subclasses.
 */
package com.drarovan.flt.document.core.master.device;

/**
 * A program of a plug-in: its name and index.
 */
public class ProgramSlot {
    private String name;
    private int index;

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    protected ProgramSlot(final String name, final int index) {
        this.name = name;
        this.index = index;
    }

    public static ProgramSlot create(final String name, final int index) {
        return new ProgramSlot(name, index);
    }

    /**
     * Only the name can change here; the index set at creation stays fixed.
     */
    public void setName(final String name) {
        this.name = name;
    }
}
