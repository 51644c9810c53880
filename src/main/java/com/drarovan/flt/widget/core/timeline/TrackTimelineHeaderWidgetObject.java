package com.drarovan.flt.widget.core.timeline;

/** A track timeline header under the name the shared facets use for it. */
public abstract class TrackTimelineHeaderWidgetObject extends TrackTimelineHeader
{
  protected TrackTimelineHeaderWidgetObject()
  {
  }
}
