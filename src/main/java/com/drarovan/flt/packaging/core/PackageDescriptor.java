package com.drarovan.flt.packaging.core;

/**
 * Describes a package: its name as shown to the user.
 */
public interface PackageDescriptor {

    String getName();
}
