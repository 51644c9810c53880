package com.drarovan.flt.widget.core.timeline;

/** A lane that belongs to a track. */
public abstract class TrackLaneWidget extends LaneWidget
{
  protected TrackLaneWidget()
  {
  }
}
