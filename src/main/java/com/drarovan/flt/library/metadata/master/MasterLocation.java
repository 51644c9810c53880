package com.drarovan.flt.library.metadata.master;

import java.io.File;

/**
 * A place a library file is found at.
 */
public interface MasterLocation extends MetadataStore {

    File getFile();
}
