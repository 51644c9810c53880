package com.drarovan.flt.packaging.core;

/**
 * The package a document comes from.
 */
public interface PackageInfo {
}
