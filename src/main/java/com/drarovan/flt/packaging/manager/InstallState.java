package com.drarovan.flt.packaging.manager;

/**
 * TODO
 */
public enum InstallState {
    NOT_INSTALLED;
}
