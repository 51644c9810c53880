package com.drarovan.ramona.undo;

/**
 * One undoable step recorded by an undo manager; a closed step can be reopened to add more changes.
 */
public class Transaction {
    private final UndoManager manager;
    private final String label;
    private boolean closed;

    public Transaction(final UndoManager manager, final String label) {
        this.manager = manager;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Makes the step the manager's current one again, so further changes join it. */
    public void reopen() {
        closed = false;
        manager.begin(this);
    }

    /** Ends the step in its manager. */
    public void close() {
        if (!closed) {
            closed = true;
            if (manager.currentTransaction() == this) {
                manager.end();
            }
        }
    }
}
