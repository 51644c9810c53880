/*
 * Forwards every event to its clip lane as an itemsChanged call, ignoring the event's content;
 * eventOccurred casts to ValuePair3 first, so other event types throw ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventHandler;
import unnamed.ValuePair3;

class ClipEventForwarder implements EventHandler {
   final ClipLaneWidget target;

   ClipEventForwarder(final ClipLaneWidget clipLane) {
      target = clipLane;
   }

   public void onEventOccurred(final ValuePair3 event) {
      target.itemsChanged();
   }

   @Override
   public void eventOccurred(final Object o) {
      onEventOccurred((ValuePair3) o);
   }
}
