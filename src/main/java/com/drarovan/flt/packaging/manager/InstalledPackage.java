package com.drarovan.flt.packaging.manager;

/**
 * A package that is installed.
 */
public interface InstalledPackage extends ManagedPackage {
}
