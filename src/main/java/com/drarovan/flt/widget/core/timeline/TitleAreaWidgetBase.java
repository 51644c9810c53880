package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of TrackAutomationTitleAreaWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class TitleAreaWidgetBase
{
  private final String name;
  private final int id;
  protected final List ownFields = new ArrayList();

  protected TitleAreaWidgetBase(String name, int id)
  {
    this.name = name;
    this.id = id;
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public static final List DEFAULT_ITEMS = Collections.emptyList();

  public void initialize()
  {
    // The base adds nothing of its own.
  }

  protected void setItems(List newList)
  {
    newList.addAll(ownFields);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  public Class getItemClass()
  {
    return TitleAreaWidgetBase.class;
  }

  public boolean isSelectable()
  {
    return false;
  }

  public String getCategory()
  {
    return "core";
  }

  protected AbstractTimelineBase createTimelineBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected Group createGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
