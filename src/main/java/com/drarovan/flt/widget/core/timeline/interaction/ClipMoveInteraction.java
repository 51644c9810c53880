package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.TimelineContext;

/**
 * Drag of a clip on a clip lane: the edge or loop action found under the press, if any, runs
 * the drag; without one the clip is only moved as a whole by the lane's edit session.
 */
public class ClipMoveInteraction extends AbstractDragInteraction
{
   private final MouseDragAction action;
   private boolean finished;

   public ClipMoveInteraction(final Component widget, final Object clip, final MouseDragAction action,
      final DoublePoint pressPoint, final TimelineContext context, final boolean selectOnPress, final boolean snap)
   {
      this.action = action;
   }

   @Override
   protected void onRelease(final InputModifiers modifiers)
   {
      finished = true;
      if (action != null)
      {
         action.finishEventEditing();
      }
      super.onRelease(modifiers);
   }

   @Override
   public void close()
   {
      if (!finished)
      {
         finished = true;
         if (action != null)
         {
            action.cancelEventEditing();
         }
      }
      super.close();
   }
}
