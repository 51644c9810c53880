package com.drarovan.ramona.core;

/**
 * An object whose edits an undo manager records; {@code UndoManager.forHost} finds the manager
 * recording for it.
 */
public interface UndoHost
{
}
