package com.drarovan.flt.packaging.core;

/**
 * A package that a document is written into or needs, known by its id.
 */
public interface PackageWriter {

    PackageId getPackageId();
}
