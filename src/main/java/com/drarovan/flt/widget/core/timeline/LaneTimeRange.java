package com.drarovan.flt.widget.core.timeline;

import unnamed.TimeRangeProvider;

/**
 * The time range an onset lane shows: it has one while the lane has a width.
 */
class LaneTimeRange implements TimeRangeProvider
{
   final OnsetLane lane;

   LaneTimeRange(final OnsetLane lane)
   {
      this.lane = lane;
   }

   @Override
   public boolean hasRange()
   {
      return lane.getWidth() > 0;
   }
}
