package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.ModelObject;

/** The class of the dual note timeline widgets. */
public class TimelineLayoutWidget extends NoteTimelineWidgetClass
{
  public static final TimelineLayoutWidget INSTANCE = new TimelineLayoutWidget();

  private TimelineLayoutWidget()
  {
    super("timeline_layout_widget", 0);
  }

  public Class getInstanceClass()
  {
    return DualNoteTimelineWidget.class;
  }

  /** The object seen as an instance of this class; fails when it is not one. */
  public ModelObject copy(ModelObject object)
  {
    return (ModelObject) getInstanceClass().cast(object);
  }
}
