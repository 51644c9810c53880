package com.drarovan.flt.widget.core.timeline;

import unnamed.AdjustableValue;

class InverseValueAdapter extends AdjustableValue
{
   final ZoomableTimeline owner;


   InverseValueAdapter(final ZoomableTimeline owner)
   {
      this.owner = owner;
   }


   /**
    * Exposes the reciprocal of the zoom parameter, divided by the pixel scale, so the value
    * grows as zoom shrinks. A zoom value of 0 gives infinity.
    */
   @Override
   public double getValue()
   {
      return 1
         / (owner.getSettings().getZoomParameter().getDoubleValue() * owner.getPixelScale());
   }


   @Override
   public void setValue(
      final double interestedValue,
      final long microTime, final boolean mouseDown)
   {
      // The value is scaled by the pixel scale before inversion. A value of 2 with a scale of 0.5
      // stores a zoom of 1.
      final double interestedSpacing = interestedValue * owner.getPixelScale();
      owner.getSettings().getZoomParameter().setDoubleValue(1
         / interestedSpacing);
   }


   @Override
   public double getLimit()
   {
      return owner.getMaximumValue();
   }
}
