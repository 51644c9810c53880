package com.drarovan.flt.library.metadata.master;

/**
 * Where metadata entries are stored, described by its schema.
 */
public interface MetadataStore {

    MetadataSchema getSchema();
}
