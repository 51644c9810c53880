/*
 * Abstract multi-edit interaction that adds nothing of its own; its constructor passes every
 * argument straight to the superclass.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import unnamed.NoteSelection;

public abstract class AbstractNoteSelectionAction extends AbstractMultiEditInteraction {

  public AbstractNoteSelectionAction(MouseDragAction dragAction, Object target, List items, NoteSelection noteSelection, List edits) {
    super(dragAction, target, items, noteSelection, edits);
  }


}
