package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.EditEvent;
import unnamed.NoteSelection;

/**
 * Drag of a fade from its other handle: a plain edit moves the handle as an alternate edit does
 * from the first one, and the alternate modifier makes it a plain edit again.
 */
public class AltFadeDragAction extends AbstractEventDragAction
{
   public AltFadeDragAction(final MouseDragAction action, final Object selection, final List selections,
      final NoteSelection lock, final List lockedSelection)
   {
      super(action, selection, selections, lock, lockedSelection);
   }

   @Override
   protected void applyPrimaryEdit(final EditEvent edit)
   {
      getCoordinateSpace().applyAlternate((Context2) getDragData(), hasMultipleItems());
   }

   @Override
   protected void applyAlternateEdit(final EditEvent edit)
   {
      getCoordinateSpace().applyPrimary((Context2) getDragData(), hasMultipleItems());
   }
}
