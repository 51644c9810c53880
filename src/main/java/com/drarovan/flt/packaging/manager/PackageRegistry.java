package com.drarovan.flt.packaging.manager;

/**
 * The packages the application knows of.
 */
public interface PackageRegistry {
}
