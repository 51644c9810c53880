/*
 * Provides one shared instance, INSTANCE, with no state or behavior of its own.
 */
package com.drarovan.flt.packaging.manager;

public class PackageManagerType {
    public static final PackageManagerType INSTANCE = new PackageManagerType();
}
