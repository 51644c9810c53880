package com.drarovan.flt.packaging.manager;

/**
 * Where a package stands in the package manager.
 */
public enum PackageState {
    INSTALLED
}
