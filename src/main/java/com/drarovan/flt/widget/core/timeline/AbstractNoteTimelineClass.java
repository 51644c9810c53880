package com.drarovan.flt.widget.core.timeline;

/** The class of a abstract note timeline. */
public class AbstractNoteTimelineClass extends NoteWidgetBaseClass
{
  protected AbstractNoteTimelineClass(String name, int id)
  {
    super(name, id);
  }
}
