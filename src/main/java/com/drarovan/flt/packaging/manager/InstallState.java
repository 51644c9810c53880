package com.drarovan.flt.packaging.manager;

/**
 * Whether a package is installed.
 */
public enum InstallState {
    NOT_INSTALLED, INSTALLED
}
