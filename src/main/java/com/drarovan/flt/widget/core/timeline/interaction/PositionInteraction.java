package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.AbstractDragInteraction;

/**
 * An Alt press on a timeline lane: it holds the time that was pressed, for the widget to move its
 * position to when the interaction ends.
 */
public class PositionInteraction extends AbstractDragInteraction {
   private final double position;

   public PositionInteraction(double position) {
      this.position = position;
   }

   public double getPosition() {
      return position;
   }
}
