package com.drarovan.ramona.undo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The undo state of a document: whether edits are being recorded, and whether an undo or redo is
 * being applied, when edits must not record again.
 */
public final class UndoState
{
  private static final Map<Object, UndoState> states = new WeakHashMap<>();

  private final UndoManager manager;
  private boolean applying;

  private UndoState(final UndoManager manager)
  {
    this.manager = manager;
  }

  /** The undo state of the document object, or null for none. */
  public static synchronized UndoState of(final Object document)
  {
    if (document == null) {
      return null;
    }
    return states.computeIfAbsent(document, d -> new UndoState(UndoManager.forObject(d)));
  }

  public static boolean isApplyingFor(final Object document)
  {
    final UndoState state = of(document);
    return state != null && state.isApplying();
  }

  public boolean isRecording()
  {
    return manager.isRecording();
  }

  public boolean isApplying()
  {
    return applying;
  }

  /** Marks an undo or redo as being applied, or done. */
  public void setApplying(final boolean applying)
  {
    this.applying = applying;
  }
}
