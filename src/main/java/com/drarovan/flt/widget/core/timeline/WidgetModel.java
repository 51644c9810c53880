package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

/**
 * The widget a note sequence widget converts to: the ruler that paints the sequence's pitch
 * range. The pitch ruler model is the concrete one.
 */
public abstract class WidgetModel extends NoteSequenceWidgetBase2 implements RulerPainter, Context2, RangeWidget {

   protected WidgetModel() {
   }
}
