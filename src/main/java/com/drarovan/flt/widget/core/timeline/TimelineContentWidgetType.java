package com.drarovan.flt.widget.core.timeline;

/** The timeline content widget type level (by position in the onset lane's accessor list); no members of its own. */
public class TimelineContentWidgetType extends AudioNoteSequenceWidget implements ValueSource
{
  protected TimelineContentWidgetType(String name, int id)
  {
    super(name, id);
  }
}
