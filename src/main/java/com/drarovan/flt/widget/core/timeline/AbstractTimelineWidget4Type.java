package com.drarovan.flt.widget.core.timeline;

/** The abstract timeline widget4 type level (by position in the lanes' accessor lists); no members of its own. */
public class AbstractTimelineWidget4Type extends TimelineWidget2Type
{
  protected AbstractTimelineWidget4Type(String name, int id)
  {
    super(name, id);
  }

  // The lane-level property accessors (ClipHeaderWidget overrides them and hands unknown ids up here).

  public void bindListener(AbstractTimelineWidget4 widget, int id, unnamed.EventListener listener)
  {
    listen(widget, id, listener);
  }

  public void unbindListener(AbstractTimelineWidget4 widget, int id, unnamed.EventListener listener)
  {
    unlisten(widget, id, listener);
  }

  /** Raw write: the value is kept, no listener is told. */
  public void applyBoolean(AbstractTimelineWidget4 widget, int id, boolean value)
  {
    store(widget, id, Boolean.valueOf(value), false);
  }

  public void writeBoolean(AbstractTimelineWidget4 widget, int id, boolean value)
  {
    store(widget, id, Boolean.valueOf(value), true);
  }

  public boolean readBoolean(AbstractTimelineWidget4 widget, int id)
  {
    return booleanValue(widget, id);
  }

  protected void writeSecondaryBoolean(AbstractTimelineWidget4 widget, int id, boolean value)
  {
    store(widget, id, Boolean.valueOf(value), false);
  }

  /** Whether several lanes of this type can be selected at once. */
  public boolean isMultiSelectable()
  {
    return true;
  }
}
