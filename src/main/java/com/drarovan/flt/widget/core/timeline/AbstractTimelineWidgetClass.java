package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.PointValue;

/**
 * The class of an abstract timeline widget: it declares no fields of its own, so each field id
 * that reaches its handlers is unknown to the class and its subclasses.
 */
public class AbstractTimelineWidgetClass extends NoteWidgetBaseClass
{
  public static final AbstractTimelineWidgetClass INSTANCE = new AbstractTimelineWidgetClass("abstract_timeline_widget", 0);

  protected AbstractTimelineWidgetClass(String name, int id)
  {
    super(name, id);
  }

  /** Links the superclass; the abstract class has none of its own kind. */
  public void initParent()
  {
  }

  /** Gathers this class's fields, after the superclass's. */
  public void initFields()
  {
    completeInitialization();
  }

  public boolean isAbstract()
  {
    return true;
  }

  public Class getInstanceClass()
  {
    return AbstractTimelineWidget.class;
  }

  public String getPackagePath()
  {
    return "core/timeline";
  }

  /** Creates a new instance; an abstract class has none. */
  protected AbstractTimelineBase createTimelineBase()
  {
    throw new UnsupportedOperationException(getName() + " is abstract");
  }

  protected Group createGroup()
  {
    return createTimelineBase();
  }

  private IllegalArgumentException noField(int fieldId)
  {
    return new IllegalArgumentException("no field " + fieldId + " in " + getName());
  }

  protected void handleSetStringField(Component component, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public String handleGetStringField(Component component, int fieldId)
  {
    throw noField(fieldId);
  }

  public void handleSetTextField(Component component, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public void handleSetLabelField(Component component, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public void handleSetPointField(Component component, int fieldId, PointValue point)
  {
    throw noField(fieldId);
  }

  public void handleSetPointFieldFromList(Component component, int fieldId, PointValue point)
  {
    throw noField(fieldId);
  }

  protected void handleSetStringField(Context2 object, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public String handleGetObjectStringField(Context2 object, int fieldId)
  {
    throw noField(fieldId);
  }

  public void handleSetTextField(Context2 object, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public void handleSetLabelField(Context2 object, int fieldId, String value)
  {
    throw noField(fieldId);
  }

  public void handleSetObjectPointField(Context2 object, int fieldId, PointValue point)
  {
    throw noField(fieldId);
  }

  public void handleSetObjectPointFieldFromList(Context2 object, int fieldId, PointValue point)
  {
    throw noField(fieldId);
  }
}
