package com.drarovan.flt.widget.core.timeline;

/** The class of a clip context. */
public class ClipContextClass extends TrackLaneWidgetClass
{
  protected ClipContextClass(String name, int id)
  {
    super(name, id);
  }
}
