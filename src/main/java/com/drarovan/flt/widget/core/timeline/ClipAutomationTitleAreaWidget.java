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
  private List fields = Collections.emptyList();

  protected ClipAutomationTitleAreaWidget(String name, int id)
  {
    super(name, id);
  }

  public static final ClipAutomationTitleAreaWidget INSTANCE = new ClipAutomationTitleAreaWidget("clip_automation_title_area_widget", 0);

  /** Names the parent types; by default through initDefaults, the other name of this step. */
  public void registerSuperTypes()
  {
    initDefaults();
  }

  /** Adds the fields; by default through populate, the other name of this step. */
  protected void collectParameters(List parameters)
  {
    populate(parameters);
  }

  /** First registry step: the parent types. */
  public void initialize()
  {
    registerSuperTypes();
  }

  /** Second registry step: the fields, inherited ones first. */
  public void resolve()
  {
    final List list = new ArrayList();
    collectParameters(list);
    fields = Collections.unmodifiableList(list);
  }

  /** Last registry step. */
  public void complete()
  {
    clearState();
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
