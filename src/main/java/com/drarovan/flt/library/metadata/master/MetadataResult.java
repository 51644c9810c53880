package com.drarovan.flt.library.metadata.master;

/**
 * The metadata read for a file, as a metadata key loads it.
 */
public interface MetadataResult {
}
