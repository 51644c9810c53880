package com.drarovan.flt.widget.core.timeline;

/** The class of a abstract timeline widget. */
public class AbstractTimelineWidgetClass extends NoteWidgetBaseClass
{
  protected AbstractTimelineWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
