package com.drarovan.ramona.core;

/**
 * Watches the properties of the objects of a group, as the group hands it each change; see
 * {@link PropertyChangeAdapter}.
 */
public interface PropertyChangeObserver
{
}
