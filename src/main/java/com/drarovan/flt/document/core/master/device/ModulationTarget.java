package com.drarovan.flt.document.core.master.device;

/**
 * Something a device's modulators can modulate.
 */
public interface ModulationTarget {

    /** True when the target is shared by all voices. */
    boolean isShared();

    /** The owner of the target, which lists its targets. */
    ModulationOwner getOwner();

    Object getKind();
}
