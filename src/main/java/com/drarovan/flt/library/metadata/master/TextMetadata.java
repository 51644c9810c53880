package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a text file found in a library location.
 */
public interface TextMetadata extends ContentMetadata {
}
