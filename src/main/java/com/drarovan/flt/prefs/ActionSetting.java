/*
 * Holds a label, button text and action fixed at construction, plus enabled and visible flags that
 * each start true in their own SimpleValue.
 */
package com.drarovan.flt.prefs;

import unnamed.Listenable;
import unnamed.SimpleValue;

/**
 * A setting shown as a button that runs an action.
 */
public class ActionSetting implements Setting
{
  private final String label;
  private final String buttonText;
  private final Runnable action;
  private final SimpleValue enabled = new SimpleValue(Boolean.TRUE);
  private final SimpleValue visible = new SimpleValue(Boolean.TRUE);

  public ActionSetting(final String label, final String buttonText, final Runnable action)
  {
    this.label = label;
    this.buttonText = buttonText;
    this.action = action;
  }

  @Override
  public String label()
  {
    return label;
  }

  public String buttonText()
  {
    return buttonText;
  }

  /**
   * Runs the action on the caller's thread without checking enabled or visible; a null action
   * throws NullPointerException here, not in the constructor.
   */
  public void run()
  {
    action.run();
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
