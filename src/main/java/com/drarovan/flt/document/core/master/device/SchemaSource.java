package com.drarovan.flt.document.core.master.device;

import unnamed.DetectorBase;

/**
 * Type descriptor level of the device proxy types: where the schema of a proxied device comes
 * from.
 */
public abstract class SchemaSource extends DetectorBase {

    protected SchemaSource(final String name, final int id) {
        super(name, id);
    }
}
