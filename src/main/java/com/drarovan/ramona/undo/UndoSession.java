package com.drarovan.ramona.undo;

/**
 * An undoable step of a document that later changes can join: a group begun on it reopens the
 * step, and ending the group closes it again, so one undo reverts all of it.
 */
public final class UndoSession
{
  private final UndoManager manager;
  private final Transaction transaction;

  UndoSession(final UndoManager manager, final Transaction transaction)
  {
    this.manager = manager;
    this.transaction = transaction;
  }

  /** True when the session holds a recorded step. */
  public boolean hasChanges()
  {
    return transaction != null;
  }

  public void beginGroup()
  {
    if (transaction != null) {
      transaction.reopen();
    }
  }

  public void endGroup()
  {
    if (transaction != null) {
      transaction.close();
    } else if (manager.isRecording()) {
      manager.end();
    }
  }
}
