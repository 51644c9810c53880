package com.drarovan.flt.widget.core.timeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of TimelineHeaderWidget, a level of the timeline widget types (its name and
 * id are kept there), answering the base's share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class SplitToolType extends TimelineWidget2Type
{
  protected final List ownFields = new ArrayList();

  protected SplitToolType(String name, int id)
  {
    super(name, id);
  }

  public static final SplitToolType INSTANCE = new SplitToolType("split_tool_type", 0);

  public Class getInstanceClass()
  {
    return SplitTool.class;
  }

  public void initialize()
  {
    defineSpec();
  }

  protected void collectFields(List<String> params)
  {
    params.addAll(ownFields);
  }

  public void finish()
  {
    finishSpec();
  }

  public String getPackagePath()
  {
    return "core";
  }

  /** The type this one is registered under; set when the type is initialized. */
  private SplitToolType superType;

  protected void setSuperType(SplitToolType superType)
  {
    this.superType = superType;
  }

  public SplitToolType getSuperType()
  {
    return superType;
  }

  /** The field names collected when the type was finished. */
  private List<String> fields = Collections.emptyList();

  /** First registry step: a subtype names its parent type here; the root type has none. */
  public void defineSpec()
  {
    setSuperType(null);
  }

  protected void setSuperSpec(SplitToolType spec)
  {
    setSuperType(spec);
  }

  /** Last registry step: the field list is collected once the parent type is known. */
  public void finishSpec()
  {
    final List<String> names = new ArrayList<>();
    collectFields(names);
    fields = Collections.unmodifiableList(names);
  }

  public List<String> getFields()
  {
    return fields;
  }

  /** The widget class whose instances this type creates. */
  public Class getWidgetClass()
  {
    return getInstanceClass();
  }

  public boolean isAbstract()
  {
    return java.lang.reflect.Modifier.isAbstract(getWidgetClass().getModifiers());
  }

  /** A new instance of the widget class (its no-argument constructor). */
  protected com.drarovan.ramona.core.Group createGroup()
  {
    try
    {
      final java.lang.reflect.Constructor c = getWidgetClass().getDeclaredConstructor();
      c.setAccessible(true);
      return (com.drarovan.ramona.core.Group) c.newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(getName() + " cannot create an instance of " + getWidgetClass().getName(), e);
    }
  }

  /** The timeline model of a new instance: the instance itself. */
  protected unnamed.AbstractTimelineBase createTimelineBase()
  {
    return (unnamed.AbstractTimelineBase) createGroup();
  }
}
