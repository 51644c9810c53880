package com.drarovan.flt.packaging.manager;

/**
 * A place packages are installed from.
 */
public interface PackageRepository {
}
