package com.drarovan.flt.widget.core.timeline;

/** The class of a note timeline widget. */
public class NoteTimelineWidgetClass extends AbstractNoteTimelineClass
{
  protected NoteTimelineWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
