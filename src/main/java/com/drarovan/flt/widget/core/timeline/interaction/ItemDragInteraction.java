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
      this(widget, item, action, pressPoint, selection, selectOnPress, false);
   }

   /**
    * As above, with the flag the content-slide drag passes (TimelineContentWidget.createSlideInteraction):
    * held and reported by isSlideDrag.
    */
   public ItemDragInteraction(final Component widget, final Object item, final MouseDragAction action,
      final DoublePoint pressPoint, final NoteSelection selection, final boolean selectOnPress,
      final boolean slideDrag)
   {
      super(widget, item, action, pressPoint, selection, selectOnPress);
      this.slideDrag = slideDrag;
   }

   private final boolean slideDrag;

   /** Whether this drag slides the item's content (the flag given at creation). */
   public boolean isSlideDrag()
   {
      return slideDrag;
   }

   /** The drag action that edits the item. */
   public MouseDragAction getDragAction()
   {
      return action;
   }
}
