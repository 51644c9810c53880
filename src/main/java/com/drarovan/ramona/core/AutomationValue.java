package com.drarovan.ramona.core;

/**
 * A parameter's automation value as the core model names it: the same value as
 * {@link unnamed.AutomationValue}, which it extends.
 */
public class AutomationValue extends unnamed.AutomationValue
{
  protected AutomationValue()
  {
  }
}
