package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of BeatGridWidgetType: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class TimelineWidgetType extends unnamed.Device2<Object>
{
  protected final List ownFields = new ArrayList();

  protected TimelineWidgetType(String name, int id)
  {
    super(name, id);
  }

  public void initLayout()
  {
    // The base adds nothing of its own.
  }

  protected void applyLayout(List list)
  {
    list.addAll(ownFields);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  public Class getContentClass()
  {
    return TimelineWidgetType.class;
  }

  public boolean isResizable()
  {
    return false;
  }

  public String getCategory()
  {
    return "core";
  }

  protected AbstractTimelineBase createModel()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected com.drarovan.ramona.core.Group createView()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
