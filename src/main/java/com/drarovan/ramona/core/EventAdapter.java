package com.drarovan.ramona.core;

/**
 * A listener of the events of a processor lookup that does nothing; subclasses override
 * {@link #onEvent} for the events they act on.
 */
public abstract class EventAdapter
{
    /** Called with the lookup the event happened in. */
    public void onEvent(final ProcessorLookup event)
    {
    }
}
