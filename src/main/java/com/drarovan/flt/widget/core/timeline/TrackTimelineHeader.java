package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;

import unnamed.CellWidgetObject;
import unnamed.TimelineHeader;

/** The header of a track in a timeline: the instances that TrackTimelineHeaderWidget describes. */
public abstract class TrackTimelineHeader extends SplitTool implements TimelineHeader, Context2, TimelineHeaderWidgetObject, CellWidgetObject
{
  protected TrackTimelineHeader()
  {
  }
}
