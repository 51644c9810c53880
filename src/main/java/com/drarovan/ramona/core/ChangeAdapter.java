package com.drarovan.ramona.core;

import unnamed.EventListener;

/**
 * Listener that hands each ChangeEvent it receives to onChange; subclasses override onChange and
 * other events are ignored.
 */
public abstract class ChangeAdapter implements EventListener {

    @Override
    public void eventOccurred(Object event) {
        if (event instanceof ChangeEvent)
            onChange((ChangeEvent) event);
    }

    public void onChange(ChangeEvent event) {
    }
}
