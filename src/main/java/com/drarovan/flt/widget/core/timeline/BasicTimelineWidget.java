package com.drarovan.flt.widget.core.timeline;

/**
 * Adds no behaviour beyond TimelineBase.
 */
public class BasicTimelineWidget extends TimelineBase {
   static final boolean assertionsDisabled = !BasicTimelineWidget.class.desiredAssertionStatus();

   protected BasicTimelineWidget() {
   }
}
