/*
 * Defines a fixed, ascending ladder of time grid steps, each stored in microseconds, from 100
 * microseconds up to a day. forSpacing picks a step for a spacing in seconds, previous moves one
 * step finer, and isAligned tests whether a position falls on a step.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Time based divisions
 */
enum TimeDivision
{
   MICRO_CENTS(100L),
   MILLIS(TimeUnit.MILLISECONDS.toMicros(1)),
   CENTS(TimeUnit.MILLISECONDS.toMicros(10)),
   FRAMES(TimeUnit.MILLISECONDS.toMicros(100)),
   SECONDS(TimeUnit.SECONDS.toMicros(1)),
   FIVE_SECONDS(TimeUnit.SECONDS.toMicros(5)),
   TEN_SECONDS(TimeUnit.SECONDS.toMicros(10)),
   THIRTY_SECONDS(TimeUnit.SECONDS.toMicros(30)),
   MINUTES(TimeUnit.MINUTES.toMicros(1)),
   FIVE_MINUTES(TimeUnit.MINUTES.toMicros(5)),
   TEN_MINUTES(TimeUnit.MINUTES.toMicros(10)),
   THIRTY_MINUTES(TimeUnit.MINUTES.toMicros(30)),
   HOURS(TimeUnit.HOURS.toMicros(1)),
   TWELVE_HOURS(TimeUnit.HOURS.toMicros(12)),
   DAY(TimeUnit.HOURS.toMicros(24));

   /**
    * Returns the finest division whose interval is at least the given
    * spacing (scaled by 10^6); falls back to MINUTES.
    */
   public static TimeDivision forSpacing(final double pixelSpacing)
   {
      // Seconds become microseconds, truncated; for example 0.002 gives 2000.
      final long focusedIntervalMicros = (long) (pixelSpacing * Math.pow(
         10.0, 6));
      TimeDivision valueDiv = TimeDivision.DAY;
      // Walks down from TWELVE_HOURS and returns the step above the first one finer than the
      // spacing. For 2000: CENTS (10000) is not finer, but MILLIS (1000) is, so CENTS is returned.
      // Spacings of 100 or less finish the loop and give MINUTES.
      for(int i = values().length - 2; i >= 0; --i)
      {
         final TimeDivision previousValueDiv = values()[i];
         final long timeDivisionInterval = previousValueDiv
            .getIntervalMicros();
         if(timeDivisionInterval < focusedIntervalMicros)
         {
            return valueDiv;
         }
         valueDiv = previousValueDiv;
      }
      return TimeDivision.MINUTES;

   }


   TimeDivision(final long intervalInMicros)
   {
      this.intervalMicros = intervalInMicros;
   }


   public boolean isAligned(final long microPos)
   {
      return microPos % intervalMicros == 0;
   }


   public TimeDivision previous()
   {
      final TimeDivision[] values = values();
      // Binary search works because values() is in declaration order, which is also the enum's
      // natural order. The finest step, at index 0, gives null.
      final int index = Arrays.binarySearch(values, this);
      if(index > 0 && index < values.length)
         return values[index - 1];
      return null;
   }


   public long getIntervalMicros()
   {
      return intervalMicros;
   }

   private long intervalMicros;

}
