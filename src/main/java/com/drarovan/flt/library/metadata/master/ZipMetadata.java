package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a zip file found in a library location.
 */
public interface ZipMetadata extends ContentMetadata {
}
