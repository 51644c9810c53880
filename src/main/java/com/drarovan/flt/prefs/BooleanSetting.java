/*
 * Holds an on/off setting's label and three values callers can read and watch: the current value,
 * seeded from the constructor's flag, and whether the setting is enabled and visible.
 */
package com.drarovan.flt.prefs;

import unnamed.Listenable;
import unnamed.SimpleValue;

/**
 * A setting that is on or off, shown as a check box.
 */
public class BooleanSetting implements Setting
{
  private final String label;
  private final SimpleValue value;
  /**
   * Enabled and visible both start true; nothing in this class changes them, so callers change
   * them through the returned values.
   */
  private final SimpleValue enabled = new SimpleValue(Boolean.TRUE);
  private final SimpleValue visible = new SimpleValue(Boolean.TRUE);

  public BooleanSetting(final String label, final boolean initial)
  {
    this.label = label;
    this.value = new SimpleValue(Boolean.valueOf(initial));
  }

  @Override
  public String label()
  {
    return label;
  }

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
