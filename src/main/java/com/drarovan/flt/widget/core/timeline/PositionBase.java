package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;

/**
 * Base type descriptor of AudioGainExpressionSequenceWidget, AudioTransposeExpressionSequenceWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class PositionBase extends TimelineContentWidgetType
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  protected PositionBase(String name, int id)
  {
    super(name, id);
  }

  public static final PositionBase INSTANCE = new PositionBase("position_base", 0);
  /** The same singleton under the name its subtypes take their properties from. */
  protected static final PositionBase defaultProperty = INSTANCE;

  /** First registry step: the parent type; by default through initLayout, the other name of this step. */
  public void initialize()
  {
    initLayout();
  }

  /** Second registry step: the fields, inherited ones first. */
  public void resolve()
  {
    final List list = new ArrayList();
    addProperties(list);
    fields = Collections.unmodifiableList(list);
  }

  /** Last registry step. */
  public void complete()
  {
    reset();
  }

  /** Adds the fields; by default through applyLayout, the other name of this step. */
  protected void addProperties(List chain)
  {
    applyLayout(chain);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  public Class getWidgetClass()
  {
    return PositionBase.class;
  }

  public String getCategory()
  {
    return "core";
  }

  protected AutomationLaneWidget createLane()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected TimelineContentWidget createContent()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected NoteEditor createEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected AbstractTimelineBase createBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected Group createGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public void initLayout()
  {
    // The base adds nothing of its own.
  }

  protected void applyLayout(List list)
  {
    list.addAll(ownFields);
  }

  public Class getContentClass()
  {
    return PositionBase.class;
  }

  protected AutomationLaneWidget createAutomationLane()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected ClipEditWidget createClipEditor()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected AbstractTimelineBase createTimelineBase()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  protected com.drarovan.ramona.core.Group createGroupModel()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
