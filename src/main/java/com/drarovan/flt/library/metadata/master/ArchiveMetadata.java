package com.drarovan.flt.library.metadata.master;

/**
 * The metadata of an archive file (such as a .tar.gz) found in a library location.
 */
public interface ArchiveMetadata extends ContentMetadata {
}
