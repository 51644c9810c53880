package com.drarovan.flt.widget.core.timeline;

/** A control widget that shows notes; the base of the note timelines and composite widgets. */
public abstract class NoteWidgetBase extends ClipContext
{
  protected NoteWidgetBase()
  {
  }
}
