package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of TimelineContentArea: it answers an object seen as a TimelineContentArea, and fails when the object is not one.
 */
public class TimelineContentAreaType extends unnamed.ModelObjectType implements unnamed.AbstractTimelineBaseType, CanvasModelType, ContentModelType,
    DrawableModelType, LayerModelType, unnamed.ModelComponentType, unnamed.ModelInstanceType, PaneModelType,
    TimelineAreaModelType, TimelineModelType, ViewportModelType, unnamed.ModelNodeType, unnamed.WidgetModelType
{
  public static final TimelineContentAreaType INSTANCE = new TimelineContentAreaType();

  private TimelineContentAreaType()
  {
    super("timeline_content_area", 0);
  }

  @Override
  protected Class instanceClass()
  {
    return TimelineContentArea.class;
  }

  public Class getInstanceClass()
  {
    return TimelineContentArea.class;
  }

  public Object cast(Object object)
  {
    return TimelineContentArea.class.cast(object);
  }
}
