package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of SimpleTimelineLane: it answers an object seen as a SimpleTimelineLane, and fails when the object is not one.
 */
public class SimpleTimelineLaneType extends ChannelListWidgetBaseType
{
  public static final SimpleTimelineLaneType INSTANCE = new SimpleTimelineLaneType();

  private SimpleTimelineLaneType()
  {
    super("simple_timeline_lane", 0);
  }

  public Class getInstanceClass()
  {
    return SimpleTimelineLane.class;
  }

  public Object cast(Object object)
  {
    return SimpleTimelineLane.class.cast(object);
  }
}
