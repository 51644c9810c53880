/*
 * A time (x) and value (y) pair that stroke simplification and curve fitting work on.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

class CurvePoint
{
   double x;
   double y;

   CurvePoint(final PencilDrawInteraction owner, final double x, final double y)
   {
      this.owner = owner;
      this.x = x;
      this.y = y;
   }

   final PencilDrawInteraction owner;
}
