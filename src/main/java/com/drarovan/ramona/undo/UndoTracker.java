package com.drarovan.ramona.undo;

import com.drarovan.ramona.core.DocumentModel;

/**
 * Tracks the undoable steps of one document through its undo manager.
 */
public final class UndoTracker
{
  private final UndoManager manager;

  private UndoTracker(final UndoManager manager)
  {
    this.manager = manager;
  }

  public static UndoTracker forDocument(final DocumentModel document)
  {
    return new UndoTracker(UndoManager.forObject(document));
  }

  /** The step recorded last, as a session that later changes can be grouped into. */
  public UndoSession getSession()
  {
    return new UndoSession(manager, manager.currentTransaction());
  }
}
