/*
 * Pairs a fixed label and hint with three SimpleValue cells: the text, started from the
 * constructor's initial string, and enabled and visible flags that both start as TRUE.
 */
package com.drarovan.flt.prefs;

import unnamed.Listenable;
import unnamed.SimpleValue;

/**
 * A setting holding a text, with a hint shown while it is empty.
 */
public class StringSetting implements Setting
{
  private final String label;
  private final String hint;
  private final SimpleValue value;
  private final SimpleValue enabled = new SimpleValue(Boolean.TRUE);
  private final SimpleValue visible = new SimpleValue(Boolean.TRUE);

  public StringSetting(final String label, final String hint, final String initial)
  {
    this.label = label;
    this.hint = hint;
    this.value = new SimpleValue(initial);
  }

  @Override
  public String label()
  {
    return label;
  }

  public String hint()
  {
    return hint;
  }

  /**
   * Callers read and change the text through this cell, which the setting hands out rather than
   * copying.
   */
  public SimpleValue value()
  {
    return value;
  }

  @Override
  public Listenable enabled()
  {
    return enabled;
  }

  @Override
  public Listenable visible()
  {
    return visible;
  }
}
