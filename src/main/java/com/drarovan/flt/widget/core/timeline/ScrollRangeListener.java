/*
 * Listens for range events and turns the event's start and end into a tick range on the content
 * widget, widened by one tick on each side.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventListener;
import unnamed.RangeEvent;

class ScrollRangeListener implements EventListener {
   final TimelineContentWidget owner;

   ScrollRangeListener(final TimelineContentWidget contentWidget) {
      owner = contentWidget;
   }

   public void onRangeChanged(final RangeEvent event) {
      final double start = event.getStart();
      final double end = event.getEnd();
      // widen the visible range by one tick on each side
      final long from = (long) owner.toTick(start) - 1L;
      final long to = (long) owner.toTick(end) + 1L;
      // Example: ticks 10 and 20 give from 9 and to 21, so the length passed is 12.
      owner.setVisibleRange(from, 0L, to - from, owner.getViewportSize());
   }

   @Override
   public void eventOccurred(final Object o) {
      onRangeChanged((RangeEvent) o);
   }
}
