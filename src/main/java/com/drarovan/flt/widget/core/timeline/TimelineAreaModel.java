package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ModelInstance;

/** The timeline area level of the content area's model chain; its instances are model instances. */
public abstract class TimelineAreaModel extends TimelineModel implements ModelInstance
{
  protected TimelineAreaModel()
  {
  }
}
