package com.drarovan.flt.packaging.core;

/**
 * A built package that holds only its info, such as a package that requires others.
 */
public class InfoPackage extends Font {

    public InfoPackage(final Mask entry) {
        super(entry);
    }

    public Mask getEntry() {
        return this.getInfo();
    }
}
