package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Press on an item that goes on as a drag of the item, run by a drag action.
 */
public class ItemPressInteraction extends EventDragInteraction {

   public ItemPressInteraction(Component widget, Object item, MouseDragAction action, DoublePoint pressPoint,
      NoteSelection selection, boolean selectOnPress) {
      super(widget, item, action, pressPoint, selection, selectOnPress);
   }
}
