package com.drarovan.flt.widget.core.timeline.renderer;

import unnamed.HitHost;
import unnamed.HitParam;
import unnamed.TimelineContext;

/**
 * Tests whether the pointer hits what a host draws, one drawn piece after the other.
 */
public abstract class AbstractHitTester {

   /**
    * Tests the piece of the host drawn with the parameter over the period, at the offset delta.
    */
   public abstract void updateHit(TimelineContext context, HitHost host, HitParam param, double period, double delta);
}
