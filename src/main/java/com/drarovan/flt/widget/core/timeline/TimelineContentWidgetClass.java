package com.drarovan.flt.widget.core.timeline;

/** The class of a timeline content widget. */
public class TimelineContentWidgetClass extends NoteEditorWidgetClass
{
  protected TimelineContentWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
