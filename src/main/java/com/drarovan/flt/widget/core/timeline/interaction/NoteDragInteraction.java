package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Drag of a note marker, run by a drag action.
 */
public class NoteDragInteraction extends EventDragInteraction {

   public NoteDragInteraction(Component widget, Object marker, MouseDragAction action, DoublePoint pressPoint,
      NoteSelection selection, boolean selectOnPress) {
      super(widget, marker, action, pressPoint, selection, selectOnPress);
   }
}
