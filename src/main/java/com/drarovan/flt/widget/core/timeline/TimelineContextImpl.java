package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of TimelineWidget3: it answers an object seen as a TimelineWidget3, and fails when the object is not one.
 */
public class TimelineContextImpl
{
  public static final TimelineContextImpl INSTANCE = new TimelineContextImpl();

  private TimelineContextImpl()
  {
  }

  public Class getInstanceClass()
  {
    return TimelineWidget3.class;
  }

  public Object create(Object object)
  {
    return TimelineWidget3.class.cast(object);
  }
}
