package com.drarovan.ramona.core;

/**
 * The model of a whole document, whose edits are tracked for undo.
 */
public interface DocumentModel
{
  /** The listeners told of each edit of the document. */
  java.util.List getChangeListeners();

  /** The scope the document's views are added in. */
  unnamed.ChangeScope getChangeScope();
}
