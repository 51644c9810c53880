package com.drarovan.flt.library.metadata.master;

import java.util.List;

/**
 * An entry of a library file: the keys it is looked up by and the places it is found at.
 */
public interface MasterEntry extends MetadataEntry {

    MasterFile getMasterFile();

    List getLocations();

    List<String> getLookupKeys();
}
