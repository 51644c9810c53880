package com.drarovan.ramona.core;

import unnamed.ModelProperty;

/**
 * Watches the properties of model objects: it is told of each property that is about to change,
 * with the object that holds it. Subclasses act on the properties they care about.
 */
public abstract class PropertyObserver
{
    protected PropertyObserver()
    {
    }

    /** Called before the property of the group changes; does nothing unless overridden. */
    protected void aboutToChangeProperty(ModelProperty property, Group group)
    {
    }
}
