package com.drarovan.flt.widget.core.timeline;

/**
 * Adds no behaviour beyond TimelineBase.
 */
public class BasicTimelineWidget extends TimelineBase {
   static final boolean assertionsDisabled = !BasicTimelineWidget.class.desiredAssertionStatus();

   protected BasicTimelineWidget() {
   }

   /**
    * A basic timeline supplies no ruler of its own: like TimelineBase.getPeer, this throws unless a
    * subclass supplies one.
    */
   @Override
   public TimelineRuler getRuler() {
      throw new IllegalStateException();
   }

   /** The viewport of the timeline is its ruler's, as TimelineBase routes its host accessors. */
   @Override
   public unnamed.TimelineEditor getViewport() {
      return getRuler().getViewport();
   }
}
