/*
 * Orders ramp segments by start time with Double.compare, for the pencil stroke's sorts. The raw
 * compare casts both arguments, so only RampSegments may be sorted with it.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Comparator;

class SegmentStartComparator implements Comparator
{
   SegmentStartComparator(final PencilDrawInteraction owner)
   {
      this.owner = owner;
   }

   public int compareStart(final RampSegment s1, final RampSegment s2)
   {
      return Double.compare(s1.startTime, s2.startTime);
   }

   @Override
   public int compare(final Object first, final Object second)
   {
      return this.compareStart((RampSegment)first, (RampSegment)second);
   }

   final PencilDrawInteraction owner;
}
