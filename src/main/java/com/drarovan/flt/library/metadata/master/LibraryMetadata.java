package com.drarovan.flt.library.metadata.master;
/**
 * Metadata of a library file, as the library index keeps it.
 */
public interface LibraryMetadata {
}
