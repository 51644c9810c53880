package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Reference;

/**
 * What a device spec binds its devices to: a property (key) of a holder object.
 */
public class DeviceBinding {

    private final Object holder;
    private final Object key;

    public DeviceBinding(Object holder, Object key) {
        this.holder = holder;
        this.key = key;
    }

    /**
     * The reference to the bound property, resolved for the given transaction kind: the kind's own
     * holder stands in when the binding names none.
     */
    public Reference getRef(Reference transactionKind) {
        final Object target = holder != null || transactionKind == null ? holder : transactionKind.getTarget();
        return new Reference(target, key);
    }

    public Object getKey() {
        return key;
    }
}
