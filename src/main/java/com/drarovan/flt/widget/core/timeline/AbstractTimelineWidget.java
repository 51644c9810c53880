package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipEventTimeline;
import unnamed.TimelineContext;

/**
 * Abstract marker that extends the composite widget.
 */
public abstract class AbstractTimelineWidget extends AbstractCompositeWidget {
   /** The timeline of the clip's events and the context the timeline lies in. */
   ClipEventTimeline clipEventTimeline;
   TimelineContext timelineContext;

   protected AbstractTimelineWidget() {
   }

   public ClipEventTimeline getClipEventTimeline() {
      return clipEventTimeline;
   }

   public TimelineContext getTimelineContext() {
      return timelineContext;
   }
}
