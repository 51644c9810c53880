package com.drarovan.flt.widget.core.timeline;

import unnamed.BaseObjectType;
import unnamed.ManagedObjectType;
import unnamed.ModelNodeType;
import unnamed.ModelWidgetType;
import unnamed.SelectorWidgetType;
import unnamed.peer.ComponentType;

/**
 * Type singleton of ObservableBoolean: it answers an object seen as a ObservableBoolean, and fails when the object is not one.
 * It stands for each peer kind an ObservableBoolean is seen as.
 */
public class ObservableBooleanType implements SelectorWidgetType, ManagedObjectType, ModelWidgetType, ComponentType,
    ModelNodeType, BaseObjectType
{
  public static final ObservableBooleanType INSTANCE = new ObservableBooleanType();

  private ObservableBooleanType()
  {
  }

  public Class getInstanceClass()
  {
    return ObservableBoolean.class;
  }

  public Object cast(Object object)
  {
    return ObservableBoolean.class.cast(object);
  }

  /** Key of the value property, which the change events of an ObservableBoolean name. */
  public Object valueField()
  {
    return "value_field";
  }
}
