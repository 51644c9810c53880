package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Repaints a lane when a value of the layout it is attached to changes.
 */
class LaneValueHandler implements EventHandler
{
   final AbstractTimelineWidget4 owner;

   LaneValueHandler(final AbstractTimelineWidget4 owner)
   {
      this.owner = owner;
   }

   @Override
   public void eventOccurred(final Object event)
   {
      owner.repaint();
   }
}
