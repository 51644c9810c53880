package com.drarovan.flt.packaging.manager;

/**
 * Where a package stands in the package manager: not installed, installed, or installed with a
 * newer version to update to.
 */
public enum PackageState {
    NOT_INSTALLED, INSTALLED, UPDATABLE
}
