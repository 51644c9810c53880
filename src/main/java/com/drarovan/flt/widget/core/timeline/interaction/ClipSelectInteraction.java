package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.Interaction;
import unnamed.NoteSelection;

/**
 * Drag of a clip that selects it, run by a drag action; without an action the press only selects.
 */
public class ClipSelectInteraction extends EventDragInteraction implements Interaction
{
   public ClipSelectInteraction(final Component widget, final Object item, final MouseDragAction action,
      final DoublePoint pressPoint, final NoteSelection selection, final boolean selectOnPress)
   {
      super(widget, item, action, pressPoint, selection, selectOnPress);
   }
}
