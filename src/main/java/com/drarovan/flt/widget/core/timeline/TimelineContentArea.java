package com.drarovan.flt.widget.core.timeline;

/** The content area of a timeline: the widget that ClipFadesWidget describes and creates. */
public class TimelineContentArea extends AbstractTimelineRenderer implements TimelineSequence
{
  public TimelineContentArea()
  {
  }
}
