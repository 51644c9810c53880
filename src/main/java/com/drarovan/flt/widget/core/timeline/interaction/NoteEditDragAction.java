/*
 * Multi-edit drag interaction whose primary and alternate edit hooks are both empty, so these
 * hooks make no changes. The constructor forwards every argument.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.EditEvent;

public class NoteEditDragAction extends AbstractMultiEditInteraction {
  public NoteEditDragAction(MouseDragAction dragAction, Object target, List items, NoteSelection noteSelection, List edits) {
    super(dragAction, target, items, noteSelection, edits);
  }

  @Override
  protected void applyPrimaryEdit(EditEvent drag) {
  }

  @Override
  protected void applyAlternateEdit(EditEvent drag) {
  }
}
