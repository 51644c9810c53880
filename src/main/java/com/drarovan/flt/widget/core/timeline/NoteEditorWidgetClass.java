package com.drarovan.flt.widget.core.timeline;

/** The class of a note editor widget. */
public class NoteEditorWidgetClass extends AbstractNoteTimelineClass
{
  protected NoteEditorWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
