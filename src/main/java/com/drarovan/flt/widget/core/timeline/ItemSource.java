package com.drarovan.flt.widget.core.timeline;

import unnamed.ExpressionType;

/**
 * A timeline whose items are laid on a grid: the grid step and unit, and the share of a grid cell
 * that an item fills.
 */
public interface ItemSource {
   double getGridStep();

   ExpressionType getGridUnit();

   double getRatio();
}
