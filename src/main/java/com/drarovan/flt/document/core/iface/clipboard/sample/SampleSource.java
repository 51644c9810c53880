package com.drarovan.flt.document.core.iface.clipboard.sample;

/**
 * What several samples dropped together are spread over: one zone per step of this value, within
 * its range. The values the editor offers are the constants of Spread; the origin of dropped
 * samples (SampleOrigin) is handed to the insertion point as one too.
 */
public interface SampleSource {
   SampleSource VELOCITY = Spread.VELOCITY;

   /** The name used in modifier keys, such as "spread_by_velocity". */
   String getName();

   int getRangeStart();

   int getRangeEnd();

   /** Sets where the zone's range along this value starts, moving its end up when it lay below. */
   void setZoneStart(unnamed.Zone zone, int start);

   /** Sets where the zone's range along this value ends, moving its start down when it lay above. */
   void setZoneEnd(unnamed.Zone zone, int end);

   /** The values samples can be spread over. */
   enum Spread implements SampleSource {
      VELOCITY("velocity", 1, 127);

      private final String name;
      private final int rangeStart;
      private final int rangeEnd;

      Spread(final String name, final int rangeStart, final int rangeEnd) {
         this.name = name;
         this.rangeStart = rangeStart;
         this.rangeEnd = rangeEnd;
      }

      @Override
      public String getName() {
         return name;
      }

      @Override
      public int getRangeStart() {
         return rangeStart;
      }

      @Override
      public int getRangeEnd() {
         return rangeEnd;
      }

      @Override
      public void setZoneStart(final unnamed.Zone zone, final int start) {
         switch (this) {
            case VELOCITY:
               zone.updateVelocityLow(start);
               break;
         }
      }

      @Override
      public void setZoneEnd(final unnamed.Zone zone, final int end) {
         switch (this) {
            case VELOCITY:
               zone.updateVelocityHigh(end);
               break;
         }
      }
   }
}
