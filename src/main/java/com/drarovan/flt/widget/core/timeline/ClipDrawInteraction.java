/*
 * Records where a clip-drawing gesture began: the timeline and start time come from the
 * constructor, while start captures the owning component and the pointer coordinates for the
 * getters to return.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.MouseButton;

/**
 * Draws a new clip on the arranger from the time the pointer was pressed at.
 */
public class ClipDrawInteraction implements Interaction
{
   private final ArrangerTimeline timeline;
   private final double startTime;
   /**
    * Stays null, and startX and startY stay zero, until start runs.
    */
   private Component owner;
   private double startX;
   private double startY;

   public ClipDrawInteraction(final ArrangerTimeline timeline, final double startTime)
   {
      this.timeline = timeline;
      this.startTime = startTime;
   }

   @Override
   public void start(final Component owner, final MouseButton button, final double x, final double y,
      final InputModifiers modifiers)
   {
      // Each call replaces the owner and coordinates of any earlier gesture.
      this.owner = owner;
      this.startX = x;
      this.startY = y;
   }

   @Override
   public Component getOwner()
   {
      return owner;
   }

   @Override
   public double getStartX()
   {
      return startX;
   }

   @Override
   public double getStartY()
   {
      return startY;
   }
}
