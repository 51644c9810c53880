package com.drarovan.flt.library.metadata.master;

/**
 * Metadata that the library keeps for a file of its own: where the file is and the format data
 * the index stores with it.
 */
public interface MasterMetadata extends Metadata {

    /** Where the file is. */
    com.drarovan.flt.document.file.LocalFileLocation getLocation();

    Object getFormatInfo();
}
