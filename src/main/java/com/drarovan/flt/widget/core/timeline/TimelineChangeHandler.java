package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;

/**
 * Repaints a clip lane whenever its timeline changes, whatever the change is.
 */
class TimelineChangeHandler implements EventHandler
{
   final ClipLaneTimelineWidget owner;

   TimelineChangeHandler(final ClipLaneTimelineWidget owner)
   {
      this.owner = owner;
   }

   @Override
   public void eventOccurred(final Object event)
   {
      owner.repaint();
   }
}
