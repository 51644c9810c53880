package com.drarovan.ramona.core;

/**
 * Listener of a processor lookup's life; each method does nothing unless overridden.
 */
public abstract class AbstractListener implements ProcessorCloseListener {

    /** Called when the lookup closes. */
    @Override
    public void onClose(final ProcessorLookup lookup) {
    }
}
