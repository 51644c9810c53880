/*
 * Forwards each CrossingSource query to a delegate that the provider's createHitArea builds on
 * first use, and then keeps that delegate. offsetBy and scaleBy differ: for any nonzero amount
 * they return a new source from createHitAreaAt instead of the cached one.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CrossingSource;

/**
 * Delegates all calls to an actual {@link CrossingSource} that is created lazily upon request
 * using the associated {@link TimeMappingProvider}.
 */
public class TimeMappingDelegate implements CrossingSource
{
   private final TimeMappingProvider source;
   /**
    * Stays null until the first forwarded call, so the provider is not asked for a delegate until
    * one is needed.
    */
   private CrossingSource cachedDelegate;


   public TimeMappingDelegate(TimeMappingProvider sourceObject) {
      source = sourceObject;
   }

   @Override
   public boolean isVisibleAt(double value) {
      return getDelegate().isVisibleAt(value);
   }

   @Override
   public double toPixels(double value) {
      return getDelegate().toPixels(value);
   }

   @Override
   public double toTime(double value) {
      return getDelegate().toTime(value);
   }

   @Override
   public double ceilToGrid(double a) {
      return getDelegate().ceilToGrid(a);
   }

   @Override
   public double floorToGrid(double a) {
      return getDelegate().floorToGrid(a);
   }

   @Override
   public double quantize(double a) {
      return getDelegate().quantize(a);
   }

   private CrossingSource getDelegate() {
      if (cachedDelegate == null) {
         cachedDelegate = source.createHitArea();
      }
      return cachedDelegate;
   }

   @Override
   public CrossingSource offsetBy(double xTimeBase) {
      // Keeps only the part left over after quantizing. Example: if the time scale quantizes 5.3
      // to 5.0, the call is scaleBy(0.3), while a value already on the grid gives 0.
      final double rest = xTimeBase - source.getTimeScale().quantize(xTimeBase);
      return scaleBy(rest);
   }

   @Override
   public CrossingSource scaleBy(double xUnits) {
      // A zero amount returns the cached delegate itself rather than asking the provider for a new
      // source.
      if (xUnits == 0.0) {
         return getDelegate();
      }
      return source.createHitAreaAt(xUnits);
   }
}
