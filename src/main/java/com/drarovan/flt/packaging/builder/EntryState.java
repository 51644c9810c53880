package com.drarovan.flt.packaging.builder;

/**
 * How a file of a package source compares with the last build of the package.
 */
public enum EntryState {
    ADDED,
    MODIFIED,
    NOT_CHANGED
}
