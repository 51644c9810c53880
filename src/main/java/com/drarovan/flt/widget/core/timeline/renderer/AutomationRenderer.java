package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.GestureEvent;

/**
 * Draws a strip over an automation lane that follows the pointer, from where it was pressed (or
 * entered) to where it is now: subclasses choose the colours on press and paint the fill and the
 * stroke.
 */
public abstract class AutomationRenderer {
   protected final GraphicsContext painter;
   protected final Component parent;
   protected final double top;
   protected final double height;
   protected final Color3 borderColor;
   protected final boolean singleLane;
   protected final boolean visible;
   protected final boolean enabled;
   protected final boolean hoverLine;
   protected final List segments;
   protected final RenderContext trackContext;
   protected Color3 fillColor;
   protected Color3 strokeColor;
   protected double lastX;
   protected double xPos;
   protected boolean hovered;
   protected boolean dragging;

   protected AutomationRenderer(GraphicsContext painter, Component parent, double top, double height, Color3 borderColor,
      boolean singleLane, boolean visible, boolean enabled, boolean hoverLine, List segments,
      RenderContext trackContext) {
      this.painter = painter;
      this.parent = parent;
      this.top = top;
      this.height = height;
      this.borderColor = borderColor;
      this.singleLane = singleLane;
      this.visible = visible;
      this.enabled = enabled;
      this.hoverLine = hoverLine;
      this.segments = segments;
      this.trackContext = trackContext;
   }

   public GraphicsContext getPainter() {
      return painter;
   }

   /** The strip starts where the pointer was pressed. */
   public void onPress(double x, double y, GestureEvent event) {
      lastX = x;
      xPos = x;
   }

   public void onEnter() {
      hovered = true;
   }

   public void onLeave() {
      hovered = false;
   }

   /** Moves the strip's end to the pointer. */
   public void onMove(double x, double y) {
      xPos = x;
   }

   public void onDragStart(double x, double y) {
      dragging = true;
      xPos = x;
   }

   /** Scrolling moves the strip's end by the scrolled amount times the extent. */
   public void onScroll(double value, double extent) {
      xPos += value * extent;
   }

   /** Paints the fill and then the stroke, when the lane is shown. */
   public void paint() {
      if (visible) {
         paintFill();
         paintStroke();
      }
   }

   public abstract void paintFill();

   public abstract void paintStroke();
}
