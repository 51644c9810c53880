package com.drarovan.flt.widget.core.timeline;

import unnamed.MessageList;
import unnamed.SelectionChangeListener;

/**
 * Repaints a clip lane when the clips selected change: for every item that comes into the list or leaves it.
 */
class SelectionChangeHandler extends SelectionChangeListener
{
   final ClipLaneTimelineWidget owner;

   SelectionChangeHandler(final ClipLaneTimelineWidget owner)
   {
      this.owner = owner;
   }

   @Override
   protected void insertedItem(final MessageList list, final Object item, final int index)
   {
      owner.repaint();
   }

   @Override
   protected void aboutToRemoveItem(final MessageList list, final Object item, final int index)
   {
      owner.repaint();
   }
}
