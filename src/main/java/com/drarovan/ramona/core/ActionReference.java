package com.drarovan.ramona.core;

/**
 * An action of an object, named by its key; recorded changes name it when the action runs.
 */
public class ActionReference extends Reference
{
  public ActionReference(final Object target, final Object action)
  {
    super(target, action);
  }
}
