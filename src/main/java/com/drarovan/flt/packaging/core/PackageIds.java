package com.drarovan.flt.packaging.core;

/**
 * Ids of packages that the program itself provides.
 */
public final class PackageIds {
    /** The package of the content built into the program. */
    public static final String BUILT_IN = "built-in";

    private PackageIds() {
    }
}
