package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of ArrangerClipAutomationTitleAreaWidget, ClipAutomationTitleAreaWidget2: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class ClipAutomationTitleAreaWidget extends unnamed.Device2<Object>
{
  protected final List ownFields = new ArrayList();

  protected ClipAutomationTitleAreaWidget(String name, int id)
  {
    super(name, id);
  }

  public static final ClipAutomationTitleAreaWidget INSTANCE = new ClipAutomationTitleAreaWidget("clip_automation_title_area_widget", 0);

  public void registerSuperTypes()
  {
    // The base adds nothing of its own.
  }

  protected void collectParameters(List parameters)
  {
    parameters.addAll(ownFields);
  }

  public void initialize()
  {
    // The base adds nothing of its own.
  }

  public Class getObjectClass()
  {
    return ClipAutomationTitleAreaWidget.class;
  }

  public boolean isListed()
  {
    return false;
  }

  public String getPackagePath()
  {
    return "core";
  }

  protected AbstractTimelineBase createWidget()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected Group createObject()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public void initDefaults()
  {
    // The base adds nothing of its own.
  }

  protected void populate(List list)
  {
    list.addAll(ownFields);
  }

  public void clearState()
  {
    // The base adds nothing of its own.
  }

  public Class getViewClass()
  {
    return ClipAutomationTitleAreaWidget.class;
  }

  public boolean isFloating()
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

  protected Group createDelegate()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
