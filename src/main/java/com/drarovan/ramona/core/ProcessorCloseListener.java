package com.drarovan.ramona.core;

/**
 * Told when a processor lookup closes.
 */
public interface ProcessorCloseListener {

    void onClose(ProcessorLookup lookup);
}
