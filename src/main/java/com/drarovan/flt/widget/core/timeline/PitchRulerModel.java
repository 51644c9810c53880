package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import unnamed.ClipTimelineView;

/**
 * The model of a pitch ruler widget: the ruler that paints itself, bound to the clip view whose
 * pitches it shows.
 */
public class PitchRulerModel extends NoteSequenceWidgetBase2 implements RulerPainter, Context2, RangeWidget {

   ClipTimelineView clipView;

   public PitchRulerModel() {
   }

   public ClipTimelineView getClipView() {
      return clipView;
   }
}
