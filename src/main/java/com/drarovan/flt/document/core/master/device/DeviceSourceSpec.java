package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Reference;

/**
 * Where the devices of a spec take their source from: a fixed object, or a property reference
 * that is read when the device is made.
 */
public class DeviceSourceSpec {

    private final Object source;

    public DeviceSourceSpec(Object source) {
        this.source = source;
    }

    /** The source object: a referenced property is read, anything else is the source itself. */
    public Object resolve(Reference transactionKind) {
        return source instanceof Reference ? ((Reference) source).get() : source;
    }
}
