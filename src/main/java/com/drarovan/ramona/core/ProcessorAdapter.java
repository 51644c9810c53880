package com.drarovan.ramona.core;

/**
 * Listener of a processor lookup; each method does nothing unless overridden.
 */
public abstract class ProcessorAdapter {

    /** Called when the processor behind the lookup changed. */
    public void onProcessorChanged(final ProcessorLookup lookup) {
    }
}
