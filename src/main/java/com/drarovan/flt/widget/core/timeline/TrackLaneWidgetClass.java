package com.drarovan.flt.widget.core.timeline;

/** The class of a track lane widget. */
public class TrackLaneWidgetClass extends LaneWidgetClass
{
  protected TrackLaneWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
