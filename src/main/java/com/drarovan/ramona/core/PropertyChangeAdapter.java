package com.drarovan.ramona.core;

import unnamed.Property;

/**
 * Told of each property of the model that is about to change, with the object that holds it; does
 * nothing unless a subclass acts on the change.
 */
public abstract class PropertyChangeAdapter implements PropertyChangeObserver
{
    protected PropertyChangeAdapter()
    {
    }

    protected void aboutToChangeProperty(Property property, Group group)
    {
    }
}
