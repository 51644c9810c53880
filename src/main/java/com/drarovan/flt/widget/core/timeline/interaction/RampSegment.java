/*
 * A straight run of value from startTime to endTime, used as one piece of a pencil stroke. Later
 * segments trim it through mergeWith. It is marked inactive once fully covered, which tells its
 * owner to remove it.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

class RampSegment
{
   double startValue;
   double endValue;
   double startTime;
   double endTime;
   private boolean active;

   RampSegment(final PencilDrawInteraction owner, final double startTime, final double endTime,
      final double startValue, final double endValue)
   {
      this.owner = owner;
      this.active = true;
      this.startTime = startTime;
      this.endTime = endTime;
      this.startValue = startValue;
      this.endValue = endValue;
   }

   boolean isActive()
   {
      return this.active;
   }

   /**
    * A covering segment deactivates this one. A segment overlapping the start moves the start to
    * its end, and one overlapping the end moves the end to its start, with the new value read from
    * this ramp. For example, trimming [0,10] rising from 0 to 1 by [4,12] leaves [0,4] ending at
    * 0.4.
    */
   public void mergeWith(final RampSegment other)
   {
      if (other.startTime <= this.startTime && other.endTime >= this.endTime)
      {
         this.active = false;
         return;
      }
      if (other.startTime <= this.startTime && other.endTime > this.startTime)
      {
         this.startValue = this.valueAt(other.endTime);
         this.startTime = other.endTime;
      }
      if (other.startTime < this.endTime && other.endTime >= this.endTime)
      {
         this.endValue = this.valueAt(other.startTime);
         this.endTime = other.startTime;
      }
   }

   /**
    * Clamped outside the segment and linear inside: for [2,6] rising from 0 to 1, time 3 gives
    * 0.25.
    */
   double valueAt(final double time)
   {
      if (time < this.startTime)
      {
         return this.startValue;
      }
      if (time > this.endTime)
      {
         return this.endValue;
      }
      final double frac = (time - this.startTime) / (this.endTime - this.startTime);
      return this.startValue + frac * (this.endValue - this.startValue);
   }

   final double getStartValue()
   {
      return this.startValue;
   }

   final double getEndValue()
   {
      return this.endValue;
   }

   final PencilDrawInteraction owner;
}
