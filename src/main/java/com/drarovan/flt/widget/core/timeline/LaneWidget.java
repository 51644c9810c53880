package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlWidget;

/** A control widget that is laid out as one lane of a timeline. */
public abstract class LaneWidget extends ControlWidget
{
  protected LaneWidget()
  {
  }
}
