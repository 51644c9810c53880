package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipTimelineView;

/**
 * The model of a pitch ruler widget: the ruler that paints itself, bound to the clip view whose
 * pitches it shows.
 */
public class PitchRulerModel extends WidgetModel {

   ClipTimelineView clipView;

   public PitchRulerModel() {
   }

   public ClipTimelineView getClipView() {
      return clipView;
   }
}
