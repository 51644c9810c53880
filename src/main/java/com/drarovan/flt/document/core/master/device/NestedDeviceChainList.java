package com.drarovan.flt.document.core.master.device;

/**
 * A list of nested chains whose pending changes are applied together by flush.
 */
public abstract class NestedDeviceChainList extends MultiNestedDeviceChainNode {

    /** Applies the chain changes made since the last flush. */
    public abstract void flush();
}
