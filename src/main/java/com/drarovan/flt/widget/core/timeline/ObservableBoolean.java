package com.drarovan.flt.widget.core.timeline;

/**
 * The observable boolean: a boolean value whose listeners hear each change (see
 * ObservableBooleanBase). It adds nothing to its base; ObservableBooleanType describes it.
 */
public class ObservableBoolean extends ObservableBooleanBase
{
  public ObservableBoolean()
  {
  }

  public ObservableBoolean(final boolean initialValue)
  {
    value = initialValue;
  }
}
