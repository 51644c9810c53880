/*
 * Forwards each event it receives to its owner lane widget as a refresh, without reading the
 * event's content. eventOccurred casts the raw event to ValuePair3, so an event of any other type
 * throws a ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.ValuePair3;
import unnamed.EventHandler;

class TimelineEventListener implements EventHandler {
   final ClipLaneWidget owner;

   TimelineEventListener(ClipLaneWidget owner) {
      this.owner = owner;
   }

   public void handleEvent(ValuePair3 event) {
      this.owner.refresh();
   }

   public void eventOccurred(Object objevent) {
      this.handleEvent((ValuePair3) objevent);
   }
}
