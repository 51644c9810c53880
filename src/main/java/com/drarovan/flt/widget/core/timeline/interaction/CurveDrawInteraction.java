/*
 * Event drag action whose primary edit adds the drag data, cast to Context2, to the context stack,
 * and whose alternate edit removes it. The constructor only passes its arguments to the base.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.EditEvent;
import unnamed.GestureEvent;

public class CurveDrawInteraction extends AbstractEventDragAction
{
   public CurveDrawInteraction(final MouseDragAction dragAction, final Object dragData,
      final List dragEvents, final NoteSelection valueSource, final List allEvents)
   {
      super(dragAction, dragData, dragEvents, valueSource, allEvents);
   }

   @Override
   protected void applyAlternateEdit(final EditEvent action)
   {
      this.getContextStack().remove((Context2)this.getDragData());
   }

   @Override
   protected void applyPrimaryEdit(final EditEvent action)
   {
      this.getContextStack().add((Context2)this.getDragData());
   }
}
