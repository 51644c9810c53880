package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.Reference;

/**
 * A catalog of device specs. Catalogs nest; the outermost one owns the entries and hands out the
 * references to them.
 */
public class DeviceCatalog {

    private final DeviceCatalog parent;
    private final List<Reference> entries = new ArrayList<>();

    public DeviceCatalog(DeviceCatalog parent) {
        this.parent = parent;
    }

    /** The catalog that owns the entries: the outermost one. */
    public DeviceCatalog getOwner() {
        return parent == null ? this : parent.getOwner();
    }

    /**
     * The reference to the spec's entry in this catalog; it is kept as an entry for the transaction
     * kind it was made in.
     */
    public synchronized Reference createRef(DeviceSpec spec, Reference transactionKind) {
        final Reference ref = new Reference(this, spec);
        entries.add(ref);
        return ref;
    }

    public synchronized List<Reference> getEntries() {
        return Collections.unmodifiableList(new ArrayList<>(entries));
    }
}
