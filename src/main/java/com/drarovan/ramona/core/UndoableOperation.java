package com.drarovan.ramona.core;

/**
 * A change made as one undoable action: it is begun on its target under a name, makes its edits,
 * and is committed.
 */
public interface UndoableOperation
{
   /** Begins the action; false when it cannot be made now, and then nothing is to be changed. */
   boolean begin(Object target, String name);

   void commit();
}
