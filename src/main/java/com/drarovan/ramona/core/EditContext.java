package com.drarovan.ramona.core;

/**
 * The context an edit of a timeline runs in: the object edited, and the state of its context at
 * the start of the edit.
 */
public class EditContext
{
    private final Object owner;
    private final Object state;

    public EditContext(final Object owner, final Object state)
    {
        this.owner = owner;
        this.state = state;
    }

    public Object getOwner()
    {
        return owner;
    }

    public Object getState()
    {
        return state;
    }
}
