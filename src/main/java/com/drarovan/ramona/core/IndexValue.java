package com.drarovan.ramona.core;

import unnamed.SimpleValue;

/**
 * A watched value that holds the index of a chosen item.
 */
public class IndexValue extends SimpleValue
{
  public IndexValue(final int index)
  {
    super(Integer.valueOf(index));
  }

  public int getIndex()
  {
    final Object v = getValue();
    return v instanceof Number ? ((Number) v).intValue() : -1;
  }

  public void setIndex(final int index)
  {
    setValue(Integer.valueOf(index));
  }
}
