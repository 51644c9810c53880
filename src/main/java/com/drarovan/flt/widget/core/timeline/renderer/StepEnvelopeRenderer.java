package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;
import unnamed.PresetSourceBase;
import unnamed.TimelineItem;

/**
 * Layout of the steps of an envelope over the items of a track: each item is offset by the length
 * that the envelope's step takes in it.
 */
public abstract class StepEnvelopeRenderer extends AbstractTimelineLayout {
   private final Component track;
   protected final PresetSourceBase envelope;

   protected StepEnvelopeRenderer(GraphicsContext graphics, Component track, RenderContext context,
      NoteSelection selection, LongRectangle bounds, PresetSourceBase envelope) {
      super(graphics, track, context, selection, bounds);
      this.track = track;
      this.envelope = envelope;
   }

   public Component getTrack() {
      return track;
   }

   public abstract TimelineWidget2 getModel2();

   /**
    * The length that the envelope's step takes in the item.
    */
   protected abstract double computeOffset(TimelineItem item, PresetSourceBase envelope);

   @Override
   protected double measureOffset(Object item, double position) {
      return computeOffset((TimelineItem) item, envelope);
   }
}
