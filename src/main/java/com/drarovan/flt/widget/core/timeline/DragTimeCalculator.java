package com.drarovan.flt.widget.core.timeline;

import unnamed.DragEvent;

/**
 * Turns a drag into a time: the time the dragged edge had at mouse down, moved by how far the
 * pointer moved since then.
 */
public final class DragTimeCalculator
{
   private DragTimeCalculator()
   {
   }

   public static double calculate(DragEvent info, double mouseDownTime, double mouseDownEventTime,
      ClipCueMarkerTimelineWidget widget)
   {
      return mouseDownEventTime + (widget.timeAt(info.getX()) - mouseDownTime);
   }
}
