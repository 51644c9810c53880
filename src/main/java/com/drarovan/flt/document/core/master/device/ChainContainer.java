package com.drarovan.flt.document.core.master.device;

/**
 * The facet of a group that holds a device chain.
 */
public interface ChainContainer {

    /** Updates what the container shows after a change of its chain. */
    void refreshState();
}
