package com.drarovan.flt.packaging.core;

/**
 * A package that a repository's index offers.
 */
public class AvailablePackage {

    private final PackageId id;

    public AvailablePackage(PackageId id) {
        this.id = id;
    }

    public PackageId getId() {
        return id;
    }
}
