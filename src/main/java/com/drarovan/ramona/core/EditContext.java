package com.drarovan.ramona.core;

/**
 * The context an edit of a timeline runs in: the object edited, and the state of its context at
 * the start of the edit. It guards the edit: one edit at a time holds its locks until it ends.
 */
public class EditContext implements TransactionGuard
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

    private String activeEdit;
    private final java.util.Set heldLocks = new java.util.HashSet();

    /** Starts the edit with its locks; false while another edit in this context holds them. */
    @Override
    public boolean tryBegin(final String title, final java.util.Set locks)
    {
        if (activeEdit != null) {
            return false;
        }
        activeEdit = title;
        if (locks != null) {
            heldLocks.addAll(locks);
        }
        return true;
    }

    @Override
    public void end()
    {
        activeEdit = null;
        heldLocks.clear();
    }

    private EditTransaction transaction;

    /** The transaction the edits of this context are made in; one per context, made on first use. */
    public EditTransaction getTransaction()
    {
        if (transaction == null) {
            transaction = new EditTransaction();
        }
        return transaction;
    }
}
