package com.drarovan.flt.document.core.master.device;

import unnamed.DetectorBase;

/**
 * Type descriptor level between the atom types and the device node types.
 */
public abstract class MetaType extends DetectorBase {

    protected MetaType(final String name, final int id) {
        super(name, id);
    }
}
