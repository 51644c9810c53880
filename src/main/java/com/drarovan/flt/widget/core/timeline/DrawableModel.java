package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/** One level of the timeline content area's model chain: the drawable level. */
public abstract class DrawableModel extends TimelineContentWidget
{
  protected DrawableModel()
  {
  }
}
