package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of OnsetLane: it answers an object seen as a OnsetLane, and fails when the object is not one.
 */
public class OnsetLaneType
{
  public static final OnsetLaneType INSTANCE = new OnsetLaneType();

  private OnsetLaneType()
  {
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
