package com.drarovan.flt.library.metadata.master;

import java.util.List;

/**
 * A file the library indexes: its entries, the places it is found at, and whether it is preferred
 * over other files with the same entries.
 */
public interface MasterFile {

    List getEntries();

    int getEntryCount();

    List getLocations();

    boolean isPreferred();
}
