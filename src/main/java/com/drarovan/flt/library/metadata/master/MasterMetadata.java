package com.drarovan.flt.library.metadata.master;
import java.io.File;

/**
 * Metadata that the library keeps for a file of its own: where the file is and the format data
 * the index stores with it.
 */
public interface MasterMetadata extends Metadata {

    File getLocation();

    Object getFormatInfo();
}
