package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineItem;

/**
 * Switches which marker a clip's launch quantization uses: its loop start or its play start.
 */
class LaunchQuantizationToggleAction implements Runnable
{
   final ClipCueMarkerTimelineWidget owner;
   final TimelineItem item;
   final boolean usesCueMarker;

   LaunchQuantizationToggleAction(ClipCueMarkerTimelineWidget owner, TimelineItem item, boolean usesCueMarker)
   {
      this.owner = owner;
      this.item = item;
      this.usesCueMarker = usesCueMarker;
   }

   @Override
   public void run()
   {
      item.setNeedsClipCueMarker(!usesCueMarker);
      owner.repaint();
   }
}
