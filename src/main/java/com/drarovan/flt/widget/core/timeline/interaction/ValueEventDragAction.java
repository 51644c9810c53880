/*
 * Applies a value-event drag to the selection: the primary edit selects the dragged item, and the
 * alternate edit toggles whether it is selected. The drag data must be a Context2, or the cast
 * throws.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.List;

import unnamed.EditEvent;
import unnamed.NoteSelection;

/**
 * Drag action for value events.
 */
public class ValueEventDragAction extends AbstractNoteSelectionAction {

   public ValueEventDragAction(MouseDragAction owner, Object primarySelection,
                               List selection, NoteSelection initialSelection, List targets) {
      super(owner, primarySelection, selection, initialSelection, targets);
   }

   @Override
   protected void applyAlternateEdit(EditEvent edit) {
      // Toggling adds the item if it is not selected and removes it if it is.
      getCoordinateSpace().toggleItem((com.drarovan.ramona.core.Context2) getDragData());
   }


   @Override
   protected void applyPrimaryEdit(EditEvent edit) {
      getCoordinateSpace().selectItem((com.drarovan.ramona.core.Context2) getDragData());
   }
}
