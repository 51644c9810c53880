package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Layout of the text labels of a lane's events; labels of a lane that is not editable take no
 * part in hit tests.
 */
public class TextLabelRenderer extends ZeroOffsetRenderer implements unnamed.EventVisitor {
   private final boolean editable;

   public TextLabelRenderer(GraphicsContext graphics, Component lane, RenderContext context, NoteSelection selection,
      LongRectangle bounds, boolean editable) {
      super(graphics, lane, context, selection, bounds);
      this.editable = editable;
   }

   @Override
   public boolean acceptsInput() {
      return editable;
   }

   // Walked over a ruler's time signature events (TimeSignatureWidget.forEachEvent): each event's
   // label ("numerator/denominator") is drawn at its time, vertically centred in the lane; the
   // walk stops at the first event right of the bounds.

   private boolean pastBounds;

   @Override
   public void begin(double start, double end, unnamed.TimeSignatureEventList events) {
      pastBounds = false;
   }

   @Override
   public void accept(unnamed.TimeSignatureEvent event) {
      final double x = toPixels(event.getTime());
      if (x > bounds.getMaxX()) {
         pastBounds = true;
         return;
      }
      final double y = bounds.getY() + bounds.getHeight() / 2.0;
      getGraphics().drawText(x + 2.0, y, event.getNumerator() + "/" + event.getDenominator(), unnamed.Color3.FOREGROUND);
   }

   @Override
   public void end(double start, double end, unnamed.TimeSignatureEventList events) {
      pastBounds = false;
   }

   @Override
   public boolean shouldStop() {
      return pastBounds;
   }
}
