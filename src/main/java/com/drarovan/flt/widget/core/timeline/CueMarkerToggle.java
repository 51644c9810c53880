/*
 * Runnable that sets the target item's cue flag to the inverse of the captured state; the value is
 * fixed at construction, so repeated runs set the same value.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineItem;

class CueMarkerToggle implements Runnable {
   final TimelineItem target;

   final boolean state;
   final ClipCueMarkerTimelineWidget widget;

   CueMarkerToggle(final ClipCueMarkerTimelineWidget widget, final TimelineItem target, final boolean state) {
      this.widget = widget;
      this.target = target;
      this.state = state;
   }

   @Override
   public void run() {
      target.setCueEnabled(!state);
   }
}
