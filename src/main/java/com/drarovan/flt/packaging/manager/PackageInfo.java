package com.drarovan.flt.packaging.manager;

/**
 * TODO
 */
public interface PackageInfo {
}
