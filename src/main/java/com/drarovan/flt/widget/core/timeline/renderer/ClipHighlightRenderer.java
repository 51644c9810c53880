/*
 * Draws a thin horizontal strip across a timeline lane in a fill colour, a stroke colour, or both,
 * chosen when a press lands. onPress matches the event, or its origin event, against the segments
 * list and then sets or clears each colour. The paint, drag and scroll overrides act only while
 * the matching colour is set. The strip runs from lastX to xPos. onEnter and onLeave reset lastX
 * to xPos, so a new strip starts with zero width at the current position.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.EventOrigin;
import unnamed.GestureEvent;

public class ClipHighlightRenderer extends AutomationRenderer {

   public ClipHighlightRenderer(GraphicsContext painter, Component parent, double top, double height, Color3 borderColor,
      boolean singleLane, boolean visible, boolean enabled, boolean hoverLine, List segments,
      RenderContext trackContext) {
      super(painter, parent, top, height, borderColor, singleLane, visible, enabled, hoverLine, segments, trackContext);
   }

   @Override
   public void onPress(double x, double y, GestureEvent event) {
      super.onPress(x, y, event);
      final EventOrigin origin = event.getOrigin();
      // When the event has an origin, that origin is matched instead of the event. The cast
      // assumes the origin is a GestureEvent and throws ClassCastException otherwise.
      final GestureEvent filterEvent = origin != null ? (GestureEvent) origin : event;
      final boolean hasFillColor = NoteStateLookup.containsExact(filterEvent, true, false, segments);
      final boolean hasStrokeColor = NoteStateLookup.containsExact(filterEvent, false, false, segments);
      // Inside each branch the matching flag is true, so selectColor always receives true for it.
      // A missing match leaves the colour null, which turns off the matching paint and event
      // handling.
      fillColor =
         hasFillColor ? NoteColors.selectColor(trackContext, singleLane, hasFillColor, visible, enabled) : null;
      strokeColor =
         hasStrokeColor ? NoteColors.selectColor(trackContext, singleLane, hasStrokeColor, visible, enabled) : null;
   }

   @Override
   public void onEnter() {
      lastX = xPos;
   }

   final double leadingGap() {
      return 0;
   }

   final double gapWidth() {
      // The strip height follows the display scale: at scale 1.5 the strip is 3.0 units tall.
      return 2 * painter.getScale();
   }


   @Override
   public void paintFill() {
      if (fillColor != null) {
         painter.drawRect(lastX, top + leadingGap(), xPos - lastX, gapWidth());
         painter.setColor(fillColor);
         painter.fillPath();
      }
   }

   /**
    * Drag handling reaches the base class only when the last press chose a fill colour. Scroll
    * handling below likewise needs a stroke colour.
    */
   @Override
   public void onDragStart(double x, double y) {
      if (fillColor != null) {
         super.onDragStart(x, y);
      }
   }

   @Override
   public void onLeave() {
      lastX = xPos;
   }

   @Override
   public void onScroll(double value, double extent) {
      if (strokeColor != null) {
         super.onScroll(value, extent);
      }
   }

   @Override
   public void paintStroke() {
      if (strokeColor != null) {
         painter.drawRect(lastX, top + leadingGap(), xPos - lastX, gapWidth());
         painter.setColor(strokeColor);
         painter.fillPath();
      }
   }
}
