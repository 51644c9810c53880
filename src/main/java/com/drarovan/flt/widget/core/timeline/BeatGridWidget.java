package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;

/** The grid of beats and bars behind a timeline: the instances that BeatGridWidgetType describes. */
public class BeatGridWidget extends AbstractTimelineBase
{
  public BeatGridWidget()
  {
  }
}
