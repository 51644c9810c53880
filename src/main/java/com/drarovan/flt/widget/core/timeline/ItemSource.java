package com.drarovan.flt.widget.core.timeline;

import unnamed.ExpressionType;

/**
 * A timeline whose items are laid on a grid: the grid step and unit, and the share of a grid cell
 * that an item fills.
 */
public interface ItemSource {
   /** The step of the grid: its unit's step. */
   default double getGridStep() {
      return unnamed.ExpressionTypes.stepOf(getGridUnit());
   }

   /** The unit of the grid: the default expression kind, unless the timeline names its own. */
   default ExpressionType getGridUnit() {
      return unnamed.ExpressionTypes.getDefault();
   }

   /** The share of the grid step given to the unit's values: their step over the grid step. */
   default double getRatio() {
      final double step = getGridStep();
      return step != 0.0 ? unnamed.ExpressionTypes.stepOf(getGridUnit()) / step : 0.0;
   }
}
