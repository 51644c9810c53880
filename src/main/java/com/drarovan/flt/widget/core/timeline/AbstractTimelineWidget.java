package com.drarovan.flt.widget.core.timeline;

/**
 * Abstract marker that extends the composite widget.
 */
public abstract class AbstractTimelineWidget extends AbstractCompositeWidget {
   protected AbstractTimelineWidget() {
   }
}
