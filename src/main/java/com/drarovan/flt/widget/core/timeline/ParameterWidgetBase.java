/*
 * Describes an abstract timeline widget type that has no instances and declares no fields of its
 * own. Each create method throws UnsupportedOperationException, and each field read or write,
 * whether keyed by index or id and whether on a Component or a Context2, throws
 * IllegalArgumentException. The setup hooks setupLayout, reset, initialize and refresh do nothing.
 * The only state is ownFields: applyParams fills it, and applyLayout and applyItems copy it into a
 * list the caller supplies.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import unnamed.AbstractTimelineBase;
import unnamed.Component;
import unnamed.EventListener;
import unnamed.ParamInfo;

/**
 * Base type descriptor of ArrangementHintsWidget, NoteParameterSequenceWidget: it keeps the type's name and id, and answers the base's
 * share of the field dispatch. It declares no fields, so an id that reaches it is unknown.
 */
public class ParameterWidgetBase extends ClipHeaderWidget
{
  /**
   * Fields this type declares, in the order applyParams first saw them, with no duplicates. The
   * list starts empty, so until applyParams runs, applyLayout and applyItems add nothing.
   */
  protected final List ownFields = new ArrayList();

  protected ParameterWidgetBase(String name, int id)
  {
    super(name, id);
  }

  /**
   * Shared singleton, built with the name "parameter_widget_base" and id 0.
   */
  public static final ParameterWidgetBase INSTANCE = new ParameterWidgetBase("parameter_widget_base", 0);

  public static final List LAYOUT = Collections.emptyList();

  public static final List defaultSet = Collections.emptyList();

  public Class getContentClass()
  {
    return ParameterWidgetBase.class;
  }

  /**
   * True because the type has no instances of its own, which is why each factory below throws
   * instead of building an object.
   */
  public boolean isAbstractType()
  {
    return true;
  }

  public String getCategory()
  {
    return "core";
  }

  public void setupLayout()
  {
    // The base adds nothing of its own.
  }

  protected void applyLayout(List propertyLayout)
  {
    // Appends rather than replaces, so anything already in the caller's list stays in front: a
    // list holding [a] with ownFields [b, c] ends as [a, b, c].
    propertyLayout.addAll(ownFields);
  }

  public void reset()
  {
    // The base adds nothing of its own.
  }

  protected AbstractTimelineBase createTimelineBase()
  {
    // Every factory fails the same way, with a message that carries getName(), so the error shows
    // which type was asked for an instance.
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public void writeComponentObject(Component member, int index, EventListener value)
  {
    // Every index-keyed accessor throws, since the base has no field for any index. The message
    // joins the index and getName(): index 3 gives "no field 3 in " followed by the name.
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void setComponentObject(Component member, int index, EventListener value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void applyComponentString(Component member, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void writeComponentString(Component member, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public String readComponentString(Component member, int index)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  protected void setComponentString(Component member, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void writeContextObject(Context2 context, int index, EventListener value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void setContextObject(Context2 context, int index, EventListener value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void applyContextString(Context2 context, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public void writeContextString(Context2 context, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  protected void setContextString(Context2 context, int index, String value)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  public String readContextString(Context2 context, int index)
  {
    throw new IllegalArgumentException("no field " + index + " in " + getName());
  }

  /**
   * Throws like the other factories; a concrete subtype has to override it to produce a group.
   */
  protected Group createGroup()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  public void initialize()
  {
    // The base adds nothing of its own.
  }

  protected void applyItems(List targets)
  {
    // Same copy as applyLayout, but into the item targets: appended, order kept.
    targets.addAll(ownFields);
  }

  public void refresh()
  {
    // The base adds nothing of its own.
  }

  public Class getWidgetClass()
  {
    return ParameterWidgetBase.class;
  }

  /**
   * Reports that this type is not persistent.
   */
  public boolean isPersistent()
  {
    return false;
  }

  protected com.drarovan.ramona.core.Group createBaseWidget()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }

  /**
   * The id-keyed parameter accessors follow the same rule for both Component and Context2 targets:
   * any id is unknown, so reads, raw writes and value sets all throw IllegalArgumentException.
   */
  public void writeParamObjectRaw(Component component, int id, EventListener container)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void setParamObjectRaw(Component component, int id, EventListener container)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void setParamValue(Component component, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void writeParam(Component component, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public double getRawParam(Component component, int id)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  protected void setParamRaw(Component component, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void writeNodeParamObject(Context2 node, int id, EventListener container)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void setNodeParamObject(Context2 node, int id, EventListener container)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void setParamValue(Context2 node, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public void writeParam(Context2 node, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  protected void setParamRaw(Context2 node, int id, double value)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  public double getRawNodeParam(Context2 node, int id)
  {
    throw new IllegalArgumentException("no field " + id + " in " + getName());
  }

  /** Declares a field of this type, after the fields of the given base list. */
  protected void applyParams(ParamInfo field, List baseFields)
  {
    // contains compares with equals, so declaring a field equal to one already present changes
    // nothing and the field keeps its first position.
    if (!ownFields.contains(field)) {
      ownFields.add(field);
    }
  }
}
