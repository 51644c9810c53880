package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of a folder found in a library location.
 */
public interface FolderMetadata extends ContentMetadata {
}
