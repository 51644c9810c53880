package com.drarovan.flt.document.core.master.device;

/**
 * The state of the voices of a polyphonic source.
 */
public interface PolyphonicState {

    Object getAllocatedVoices();

    Object getTrueMono();
}
