package com.drarovan.flt.prefs;

import unnamed.*;

/**
 * Document entry, as its callers use it.
 */
public class DocumentEntry {

    public DocumentEntry() {
    }

    public static DocumentEntry getName() {
        return new DocumentEntry();
    }
}
