package com.drarovan.flt.document.core.master.device;

/**
 * An object whose parameters modulators can modulate.
 */
public interface ModulationOwner {

    /** The index of the target among this owner's targets, or -1. */
    int indexOf(Object target);
}
