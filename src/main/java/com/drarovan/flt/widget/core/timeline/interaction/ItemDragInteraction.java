package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Drag of an item of a timeline, such as a warp marker or a hit item, run by a drag action.
 */
public class ItemDragInteraction extends EventDragInteraction
{
   public ItemDragInteraction(final Component widget, final Object item, final MouseDragAction action,
      final DoublePoint pressPoint, final NoteSelection selection, final boolean selectOnPress)
   {
      super(widget, item, action, pressPoint, selection, selectOnPress);
   }

   /** The drag action that edits the item. */
   public MouseDragAction getDragAction()
   {
      return action;
   }
}
