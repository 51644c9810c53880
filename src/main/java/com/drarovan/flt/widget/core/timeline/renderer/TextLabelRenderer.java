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

   /** Where accept draws an event's label, as hit tests take it: from its time across its text, the lane's height. */
   @Override
   public com.drarovan.base.geom.DoubleRectangle computeBounds(Object item, unnamed.ItemFilter owner, unnamed.PaintTarget target,
         double position, double y, double maxPosition, long count) {
      if (!(item instanceof unnamed.TimeSignatureEvent)) {
         return super.computeBounds(item, owner, target, position, y, maxPosition, count);
      }
      final unnamed.TimeSignatureEvent event = (unnamed.TimeSignatureEvent) item;
      final String label = event.getNumerator() + "/" + event.getDenominator();
      final com.drarovan.flt.widget.core.timeline.TimelineWidget2 lane = (com.drarovan.flt.widget.core.timeline.TimelineWidget2) getModel();
      getGraphics().setFont(lane.getFonts().getGridFont(lane));
      return new com.drarovan.base.geom.DoubleRectangle(toPixels(event.getTime()), 0.0,
         2.0 + getGraphics().measureText(label).getWidth(), lane.getHeight());
   }
}
