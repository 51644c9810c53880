package com.drarovan.flt.document.core.iface.clipboard.sample;

/**
 * What several samples dropped together are spread over: one zone per step of this value, within
 * its range.
 */
public enum SampleSource {
   VELOCITY("velocity", 1, 127);

   private final String name;
   private final int rangeStart;
   private final int rangeEnd;

   SampleSource(final String name, final int rangeStart, final int rangeEnd) {
      this.name = name;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
   }

   /** The name used in modifier keys, such as "spread_by_velocity". */
   public String getName() {
      return name;
   }

   public int getRangeStart() {
      return rangeStart;
   }

   public int getRangeEnd() {
      return rangeEnd;
   }
}
