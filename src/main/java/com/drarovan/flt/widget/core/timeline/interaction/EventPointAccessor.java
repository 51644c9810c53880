/*
 * Reads the x and y coordinates of CurvePoint objects for a pencil drawing interaction. Any other
 * object makes the cast throw.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.PointAccessor;

class EventPointAccessor implements PointAccessor {
  final PencilDrawInteraction owner;

  EventPointAccessor(final PencilDrawInteraction owner) {
    this.owner = owner;
  }

  @Override
  public double getX(final Object point) {
    return ((CurvePoint)point).x;
  }

  @Override
  public double getY(final Object point) {
    return ((CurvePoint)point).y;
  }
}
