package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of ClipTimelineWidget: it answers an object seen as a ClipTimelineWidget, and fails when the object is not one.
 */
public class ClipTimelineWidgetType extends AbstractClipTimelineWidgetType
{
  public static final ClipTimelineWidgetType INSTANCE = new ClipTimelineWidgetType();

  private ClipTimelineWidgetType()
  {
    super("clip_timeline_widget", 0);
  }

  public Class getInstanceClass()
  {
    return ClipTimelineWidget.class;
  }

  public Object cast(Object object)
  {
    return ClipTimelineWidget.class.cast(object);
  }
}
