/*
 * Base test wrapper for timelines of events that looks events up by index or by time and inserts
 * new ones. Each lookup checks its index against the timeline's root before calling getEventAt.
 * Insertion attaches the event, inserts it and returns the wrapper for whatever index the timeline
 * chose.
 */
package com.drarovan.flt.app.testing;

import unnamed.EventTimelineNode;
import unnamed.NoteItem;
import unnamed.TimedEvent;

public abstract class TestEventTimeline extends TestTimeline {
   protected TestEventTimeline(final DrarovanStudioTest test, final EventTimelineNode target) {
      super(test, target);
   }

   public TestTemporalEvent getEvent(final int index) {
      return findChild(() -> {
            select(index).isValidIndexOf(((EventTimelineNode)target).getRoot());
            return ((EventTimelineNode)target).getEventAt(index);
         },
         TestTemporalEvent.class);
   }

   public int getEventCount() {
         return (Integer)perform(((EventTimelineNode)target)::getCount);
   }

   public TestTemporalEvent insertEvent(final TimedEvent event) {
      select((Object)event).isNotNull();
      // The event must not have an owner yet.
      select("no parent", event.getOwner()).isEqualTo(null);
      final int newIndex = perform(() -> {
         ((EventTimelineNode)target).attach(event);
         // attach comes before insertItem. The returned index is then checked to be non-negative
         // and to hold this same event.
         final int index = ((EventTimelineNode)target).insertItem((NoteItem)event);
         select("event was inserted", index).isAtLeast(0);
         select(((EventTimelineNode)target).getEventAt(index) == event);
         return index;
      });
      return getEvent(newIndex);
   }

   public TestTemporalEvent getEventAtTime(final double timeDbl) {
      return findChild( () -> {
            // indexAt maps the time to an event index, which is checked the same way as in
            // getEvent before use.
            final int index = ((EventTimelineNode)target).indexAt(timeDbl);
            select(index).isValidIndexOf(((EventTimelineNode)target).getRoot());
            return ((EventTimelineNode)target).getEventAt(index);
         },
         TestTemporalEvent.class);
   }
}
