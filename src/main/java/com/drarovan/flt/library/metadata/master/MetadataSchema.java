package com.drarovan.flt.library.metadata.master;

/**
 * The layout of the records of a metadata store: the fields each record holds.
 */
public interface MetadataSchema {
}
