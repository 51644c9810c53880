package com.drarovan.flt.widget.core.timeline;

import unnamed.ControlWidgetClass;

/** The class of a lane widget. */
public class LaneWidgetClass extends ControlWidgetClass
{
  protected LaneWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
