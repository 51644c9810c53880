package com.drarovan.flt.widget.core.timeline;

/**
 * Type singleton of ObservableBoolean: it answers an object seen as a ObservableBoolean, and fails when the object is not one.
 */
public class ObservableBooleanType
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
}
