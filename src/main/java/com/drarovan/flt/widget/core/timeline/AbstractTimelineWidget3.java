/*
 * Adds a final initialize step that passes all five arguments to BaseTimelineWidget's initTimeline
 * and only then calls onCreate, so onCreate sees a fully set-up timeline.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineEditor;
import unnamed.TrackBankCursor;

public abstract class AbstractTimelineWidget3
   extends BaseTimelineWidget
{

   protected AbstractTimelineWidget3()
   {
      super();
   }

   protected final void initialize( final TimelineView timelineView, final TimelineEditor timelineController,
      final TrackBankCursor trackBankCursor, final boolean applyShiftMinus, final boolean paintableMode )
   {
      super.initTimeline( timelineView, timelineController, trackBankCursor, applyShiftMinus, paintableMode );
      onCreate();
   }

}
