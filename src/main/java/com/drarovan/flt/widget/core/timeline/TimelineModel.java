package com.drarovan.flt.widget.core.timeline;

/** One level of the timeline content area's model chain: the timeline level. */
public abstract class TimelineModel extends ContentModel
{
  protected TimelineModel()
  {
  }
}
