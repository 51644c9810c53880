package com.drarovan.flt.document.core.master.device;

/**
 * The state of the sound source of a top-level device chain, such as its voices.
 */
public interface SourceState {

    /** Takes the state again from the devices of the chain. */
    void refresh();
}
