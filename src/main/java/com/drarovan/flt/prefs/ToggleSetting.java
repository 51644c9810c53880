/*
 * Holds a toggle setting's label, button text and three listenable values: the on/off state, set
 * from the constructor's flag, and enabled and visible flags that both start true.
 */
package com.drarovan.flt.prefs;

import unnamed.Listenable;
import unnamed.SimpleValue;

/**
 * A setting shown as a toggle button with a text.
 */
public class ToggleSetting implements Setting
{
  private final String label;
  private final String text;
  private final SimpleValue value;
  /**
   * Starts true, and nothing in this class changes it, so callers that need another state set it
   * on this value.
   */
  private final SimpleValue enabled = new SimpleValue(Boolean.TRUE);
  private final SimpleValue visible = new SimpleValue(Boolean.TRUE);

  public ToggleSetting(final String label, final String text, final boolean initial)
  {
    this.label = label;
    this.text = text;
    this.value = new SimpleValue(Boolean.valueOf(initial));
  }

  @Override
  public String label()
  {
    return label;
  }

  public String text()
  {
    return text;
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
