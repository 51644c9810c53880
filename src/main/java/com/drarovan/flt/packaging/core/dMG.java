package com.drarovan.flt.packaging.core;

/**
 * A package that a document view is opened with.
 */
public interface dMG {
}
