package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ObjectObserver;

import unnamed.ObservedAttributes;

/**
 * Repaints a clip lane when an attribute it shows changes on the track's events.
 */
class EventTimelineObserver implements ObjectObserver
{
   final ClipLaneWidget owner;
   final ObservedAttributes attributes;

   EventTimelineObserver(final ClipLaneWidget owner, final ObservedAttributes attributes)
   {
      this.owner = owner;
      this.attributes = attributes;
   }

   @Override
   public void eventOccurred(final Object event)
   {
      if (attributes.concerns(event))
      {
         owner.repaint();
      }
   }
}
