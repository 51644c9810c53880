package com.drarovan.flt.widget.core.timeline;

/** The class of a note widget base. */
public class NoteWidgetBaseClass extends ClipContextClass
{
  protected NoteWidgetBaseClass(String name, int id)
  {
    super(name, id);
  }
}
