package com.drarovan.flt.document.core.iface;

import unnamed.*;

/**
 * Document limits, as its callers use it.
 */
public class DocumentLimits {


    public void beyondLimits() {
    }
}
