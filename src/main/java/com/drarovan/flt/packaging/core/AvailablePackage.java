package com.drarovan.flt.packaging.core;

/**
 * A package that a repository's index offers: its id and its entry in the index.
 */
public class AvailablePackage {

    private final PackageId id;
    private final Mask entry;

    public AvailablePackage(PackageId id, Mask entry) {
        this.id = id;
        this.entry = entry;
    }

    public PackageId getId() {
        return id;
    }

    public Mask getEntry() {
        return entry;
    }
}
