package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.renderer.ClipHitTester;

import unnamed.AbstractDragInteraction;
import unnamed.TimelineClip;

/**
 * Drag of the events inside a clip on a clip lane, from the time the clip was hit at.
 */
public class ClipEventInteraction extends AbstractDragInteraction
{
   private final double hitTime;
   private final TimelineClip clip;

   public ClipEventInteraction(final ClipLaneWidget lane, final double hitTime, final ClipHitTester hitTester,
      final TimelineClip clip)
   {
      this.hitTime = hitTime;
      this.clip = clip;
   }
}
