package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of OnsetLane: it answers an object seen as a OnsetLane, and fails when the object is not one.
 */
public class OnsetLaneType extends TimelineContentWidgetType
{
  public static final OnsetLaneType INSTANCE = new OnsetLaneType();

  private OnsetLaneType()
  {
    super("onset_lane_type", 0);
  }

  public Class getInstanceClass()
  {
    return OnsetLane.class;
  }

  public Object cast(Object object)
  {
    return OnsetLane.class.cast(object);
  }
}
